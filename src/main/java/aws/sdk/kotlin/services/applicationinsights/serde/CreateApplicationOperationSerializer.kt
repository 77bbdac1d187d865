/*
 * Builds the HTTP request for CreateApplication as a POST to a fixed, already-encoded operation
 * path. The body comes from serializeCreateApplicationOperationBody and is labelled as CBOR.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.CreateApplicationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateApplicationOperationSerializer : HttpSerializer.NonStreaming<CreateApplicationRequest> {
    override fun serialize(context: ExecutionContext, input: CreateApplicationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/EC2WindowsBarleyService/operation/CreateApplication"
        builder.body = serializeCreateApplicationOperationBody(context, input)
        // setMissing only adds Content-Type when no value is already present, so one set earlier
        // on the builder is kept.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
