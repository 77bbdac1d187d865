// Stand-in for the runtime package the project imports (our own code, not the maker's runtime).
package aws.smithy.kotlin.runtime

/** Base of every error that a service sends back; its metadata tells what the reply said. */
public open class ServiceException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause) {
    public enum class ErrorType { Client, Server, Unknown }

    public val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}

/** What is known of a service error besides its message, keyed by the names in the companion. */
public class ServiceErrorMetadata {
    public val attributes: MutableMap<String, Any> = mutableMapOf()

    public companion object {
        /** Whose fault the error is: a [ServiceException.ErrorType]. */
        public const val ErrorType: String = "ErrorType"
        public const val ErrorCode: String = "ErrorCode"
        public const val ErrorMessage: String = "ErrorMessage"
        /** The HTTP response that carried the error. */
        public const val ProtocolResponse: String = "ProtocolResponse"
    }
}
