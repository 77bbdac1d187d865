/*
 * Turns the HTTP reply to DescribeLogPattern into a DescribeLogPatternResponse. A non-success
 * status goes to throwDescribeLogPatternError, which always throws; otherwise the CBOR body, when
 * present, is read into the builder.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.DescribeLogPatternResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeLogPatternOperationDeserializer : HttpDeserializer.NonStreaming<DescribeLogPatternResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeLogPatternResponse {
        if (!call.response.status.isSuccess()) throwDescribeLogPatternError(context, call, payload)
        val builder = DescribeLogPatternResponse.Builder()
        if (payload != null) deserializeDescribeLogPatternOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
