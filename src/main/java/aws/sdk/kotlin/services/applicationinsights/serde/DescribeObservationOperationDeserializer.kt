/*
 * Turns a DescribeObservation HTTP response into a DescribeObservationResponse: a non-success
 * status goes to throwDescribeObservationError, which always throws, while a success decodes the
 * CBOR body into a builder that is then corrected and built.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.DescribeObservationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DescribeObservationOperationDeserializer : HttpDeserializer.NonStreaming<DescribeObservationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeObservationResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDescribeObservationError(context, call, payload)

        val builder = DescribeObservationResponse.Builder()
        // A null payload yields a response with no members set.
        if (payload != null) {
            deserializeDescribeObservationOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
