/*
 * Builds the HTTP request for DescribeLogPattern: a POST to a fixed operation path whose body is
 * the CBOR map produced by serializeDescribeLogPatternOperationBody.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.DescribeLogPatternRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeLogPatternOperationSerializer : HttpSerializer.NonStreaming<DescribeLogPatternRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeLogPatternRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST
        builder.url {
            path.encoded = "/service/EC2WindowsBarleyService/operation/DescribeLogPattern"
        }

        val payload = serializeDescribeLogPatternOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is set only for a non-empty body, and setMissing leaves any value already
        // present in place.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/cbor")
        }

        return builder
    }
}
