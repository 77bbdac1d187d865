/*
 * Builds the HTTP request for the describe-component-configuration call: a POST to a fixed
 * operation path whose body is the CBOR encoding of the request, produced by
 * serializeDescribeComponentConfigurationOperationBody.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeComponentConfigurationOperationSerializer : HttpSerializer.NonStreaming<DescribeComponentConfigurationRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeComponentConfigurationRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url.path.encoded = "/service/EC2WindowsBarleyService/operation/DescribeComponentConfiguration"
        // The body comes from the CBOR serializer, which is why the default Content-Type set
        // afterwards is application/cbor; setMissing leaves any Content-Type already on the
        // builder untouched.
        builder.body = serializeDescribeComponentConfigurationOperationBody(context, input)

        // default headers
        builder.headers.setMissing("Content-Type", "application/cbor")
        return builder
    }
}
