/*
 * Turns the HTTP result of the describe-component-configuration-recommendation call into a
 * response object. A non-success status is routed to
 * throwDescribeComponentConfigurationRecommendationError, which always throws, so the parsing
 * below runs only for success statuses.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationRecommendationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DescribeComponentConfigurationRecommendationOperationDeserializer : HttpDeserializer.NonStreaming<DescribeComponentConfigurationRecommendationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeComponentConfigurationRecommendationResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwDescribeComponentConfigurationRecommendationError(context, call, payload)
        }

        val builder = DescribeComponentConfigurationRecommendationResponse.Builder()
        // A null payload skips body parsing, and the response is built from a builder with no
        // fields set from the body.
        if (payload != null) {
            deserializeDescribeComponentConfigurationRecommendationOperationBody(builder, payload)
        }

        builder.correctErrors()
        return builder.build()
    }
}
