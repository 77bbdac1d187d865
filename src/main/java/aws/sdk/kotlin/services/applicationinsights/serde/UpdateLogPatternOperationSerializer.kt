/*
 * Builds the HTTP request for UpdateLogPattern as a POST to a fixed operation path, with the body
 * produced by serializeUpdateLogPatternOperationBody.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.UpdateLogPatternRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateLogPatternOperationSerializer : HttpSerializer.NonStreaming<UpdateLogPatternRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateLogPatternRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/service/EC2WindowsBarleyService/operation/UpdateLogPattern"
        }
        builder.body = serializeUpdateLogPatternOperationBody(context, input)
        // The CBOR content type is filled in only when no Content-Type header has been set
        // already, so a value set earlier is kept.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
