/*
 * Builds the HTTP request for the ListConfigurationHistory call. It is a POST to a fixed operation
 * path, with the body encoded by serializeListConfigurationHistoryOperationBody and labeled as
 * CBOR.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ListConfigurationHistoryRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListConfigurationHistoryOperationSerializer : HttpSerializer.NonStreaming<ListConfigurationHistoryRequest> {
    override fun serialize(context: ExecutionContext, input: ListConfigurationHistoryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url {
            // The operation is chosen by this path alone, not by a query parameter or header, and
            // the path is assigned already encoded.
            path.encoded = "/service/EC2WindowsBarleyService/operation/ListConfigurationHistory"
        }
        builder.body = serializeListConfigurationHistoryOperationBody(context, input)
        // The builder is fresh, so setMissing always adds this header here. Its value must match
        // the CBOR encoding used for the body.
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
