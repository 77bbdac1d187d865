/*
 * Builds the HTTP request for the ListComponents call. It is a POST to a fixed operation path, and
 * its body is the CBOR encoding made by serializeListComponentsOperationBody.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ListComponentsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListComponentsOperationSerializer : HttpSerializer.NonStreaming<ListComponentsRequest> {
    override fun serialize(context: ExecutionContext, input: ListComponentsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            path.encoded = "/service/EC2WindowsBarleyService/operation/ListComponents"
        }
        builder.body = serializeListComponentsOperationBody(context, input)
        // The builder was just created, so setMissing always adds this header here. It marks the
        // body as CBOR to match how serializeListComponentsOperationBody encoded it.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
