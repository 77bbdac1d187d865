/*
 * Builds the HTTP request for UpdateComponent as a POST to a fixed operation path, with a body
 * that is the CBOR encoding of the request from serializeUpdateComponentOperationBody.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateComponentOperationSerializer : HttpSerializer.NonStreaming<UpdateComponentRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateComponentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/service/EC2WindowsBarleyService/operation/UpdateComponent"
        }
        builder.body = serializeUpdateComponentOperationBody(context, input)
        // setMissing writes application/cbor only when no Content-Type header is already present,
        // so a value set earlier is kept.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
