/*
 * Builds the HTTP request for CreateLogPattern: every call is a POST to one fixed operation path.
 * The request fields are encoded as a CBOR body by serializeCreateLogPatternOperationBody. The
 * content type defaults to application/cbor only when no Content-Type header is already set.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.CreateLogPatternRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CreateLogPatternOperationSerializer : HttpSerializer.NonStreaming<CreateLogPatternRequest> {
    override fun serialize(context: ExecutionContext, input: CreateLogPatternRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url {
            path.encoded = "/service/EC2WindowsBarleyService/operation/CreateLogPattern"
        }

        builder.body = serializeCreateLogPatternOperationBody(context, input)

        // defaults
        builder.headers.setMissing("Content-Type", "application/cbor")

        return builder
    }
}
