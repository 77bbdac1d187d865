/*
 * Builds the HTTP request for CreateComponent: a POST to the operation's own path, with the CBOR
 * body that serializeCreateComponentOperationBody encodes.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.CreateComponentRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Has no fields, so one instance can serve any number of calls.
 */
internal class CreateComponentOperationSerializer : HttpSerializer.NonStreaming<CreateComponentRequest> {
    override fun serialize(context: ExecutionContext, input: CreateComponentRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            // Assigned to the encoded form, so the string is used as an already-escaped path.
            path.encoded = "/service/EC2WindowsBarleyService/operation/CreateComponent"
        }
        // The body bytes are produced at once, while the request is being built.
        builder.body = HttpBody.fromBytes(serializeCreateComponentOperationBody(context, input))
        // setMissing adds application/cbor only when no Content-Type is already on the builder.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
