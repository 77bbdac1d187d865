// The README's example: it does the runtime's part for one operation, CreateLogPattern, and no more.
package aws.sdk.kotlin.services.applicationinsights

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.CreateLogPatternRequest
import aws.sdk.kotlin.services.applicationinsights.model.CreateLogPatternResponse
import aws.sdk.kotlin.services.applicationinsights.serde.CreateLogPatternOperationDeserializer
import aws.sdk.kotlin.services.applicationinsights.serde.CreateLogPatternOperationSerializer
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import com.fasterxml.jackson.dataformat.cbor.databind.CBORMapper

/**
 * Runs one round trip by hand: it serializes a request, prints its method, path, Content-Type and
 * body size, then decodes a built 200 reply and a built 400 error reply.
 */
fun main() {
    val context = ExecutionContext()
    val request = CreateLogPatternOperationSerializer().serialize(context, CreateLogPatternRequest {
        resourceGroupName = "my-group"
        patternSetName = "app-logs"
        patternName = "errors"
        pattern = "ERROR.*"
        rank = 1
    })
    println("${request.method} ${request.url.path.encoded}")
    // readAll()!! throws if the body yields null; size counts the encoded CBOR bytes.
    println("Content-Type: ${request.headers["Content-Type"]}; body: ${request.body.readAll()!!.size} bytes of CBOR")

    // Replies as the service would send them, decoded as the runtime hands them on.
    fun reply(status: Int, fields: Map<String, Any>): CreateLogPatternResponse {
        // Jackson's CBORMapper encodes the map, and the same bytes go both into the response body
        // and into the payload argument.
        val payload = CBORMapper().writeValueAsBytes(fields)
        return CreateLogPatternOperationDeserializer().deserialize(context, HttpCall(HttpResponse(HttpStatusCode(status), HttpBody.fromBytes(payload))), payload)
    }
    val logPattern = mapOf("PatternSetName" to "app-logs", "PatternName" to "errors", "Pattern" to "ERROR.*", "Rank" to 1)
    // The reply uses wire names such as ResourceGroupName; logPattern!! throws if the LogPattern
    // key were missing.
    val response = reply(200, mapOf("ResourceGroupName" to "my-group", "LogPattern" to logPattern))
    val created = response.logPattern!!
    println("200: ${response.resourceGroupName} ${created.patternSetName}/${created.patternName} = ${created.pattern}, rank ${created.rank}")
    try {
        // The __type value selects ResourceInUseException, which the deserializer throws, so the
        // result of reply is never used here; it is caught as its base
        // ApplicationInsightsException, and its message comes from the Message key.
        reply(400, mapOf("__type" to "ResourceInUseException", "Message" to "Pattern errors already exists"))
    } catch (e: ApplicationInsightsException) {
        println("400: ${e::class.simpleName}: ${e.message}")
    }
}
