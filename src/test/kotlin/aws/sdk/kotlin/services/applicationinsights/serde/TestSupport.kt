package aws.sdk.kotlin.services.applicationinsights.serde

import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.fasterxml.jackson.dataformat.cbor.databind.CBORMapper
import kotlin.test.assertEquals

internal val context = ExecutionContext()
internal val cbor = CBORMapper()

internal fun cborOf(vararg fields: Pair<String, Any?>): ByteArray = cbor.writeValueAsBytes(mapOf(*fields))

/** Serializes [input] as the runtime does, checks it is a CBOR POST to [operation]'s own path, and gives the body's fields. */
internal fun <T> HttpSerializer.NonStreaming<T>.sent(operation: String, input: T): Map<*, *> {
    val request = serialize(context, input)
    assertEquals(HttpMethod.POST, request.method)
    assertEquals("/service/EC2WindowsBarleyService/operation/$operation", request.url.path.encoded)
    assertEquals("application/cbor", request.headers["Content-Type"])
    return cbor.readValue(request.body.readAll(), Map::class.java)
}

/** Hands a reply to the deserializer as the runtime does: the response in the call, its bytes as payload. */
internal fun <T> HttpDeserializer.NonStreaming<T>.replied(status: Int, payload: ByteArray?): T =
    deserialize(context, HttpCall(HttpResponse(HttpStatusCode(status)).withPayload(payload)), payload)
