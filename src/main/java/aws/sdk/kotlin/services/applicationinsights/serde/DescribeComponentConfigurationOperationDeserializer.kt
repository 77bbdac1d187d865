/*
 * Turns the HTTP reply to DescribeComponentConfiguration into its response. A non-success status
 * goes to throwDescribeComponentConfigurationError, which always throws; otherwise the CBOR body,
 * when present, is read into the builder.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeComponentConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<DescribeComponentConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeComponentConfigurationResponse {
        if (!call.response.status.isSuccess()) throwDescribeComponentConfigurationError(context, call, payload)
        val builder = DescribeComponentConfigurationResponse.Builder()
        if (payload != null) deserializeDescribeComponentConfigurationOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
