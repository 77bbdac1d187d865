// Stand-in for the runtime package the project imports (our own code, not the maker's runtime).
package aws.smithy.kotlin.runtime.http

public enum class HttpMethod { POST }

public data class HttpStatusCode(public val value: Int)

/** True for the 2xx statuses only. */
public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

public sealed class HttpBody {
    /** The whole body, or null when there is none. */
    public abstract fun readAll(): ByteArray?

    public object Empty : HttpBody() {
        override fun readAll(): ByteArray? = null
    }

    private class Bytes(private val bytes: ByteArray) : HttpBody() {
        override fun readAll(): ByteArray = bytes
    }

    public companion object {
        public fun fromBytes(bytes: ByteArray): HttpBody = Bytes(bytes)
    }
}

public class HttpResponse(public val status: HttpStatusCode, public val body: HttpBody = HttpBody.Empty)

/** One exchange with the service, as the deserializers see it: the reply. */
public data class HttpCall(public val response: HttpResponse)
