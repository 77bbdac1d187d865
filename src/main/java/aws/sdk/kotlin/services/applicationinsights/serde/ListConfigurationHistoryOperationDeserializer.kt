/*
 * Turns a ListConfigurationHistory HTTP response into a response object. A non-success status goes
 * to throwListConfigurationHistoryError, which always throws; a successful body is decoded into a
 * builder.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ListConfigurationHistoryResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ListConfigurationHistoryOperationDeserializer : HttpDeserializer.NonStreaming<ListConfigurationHistoryResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListConfigurationHistoryResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwListConfigurationHistoryError(context, call, payload)
        val builder = ListConfigurationHistoryResponse.Builder()
        // With a null payload, no field on the builder is assigned before correctErrors and build
        // run.
        if (payload != null) {
            deserializeListConfigurationHistoryOperationBody(builder, payload)
        }

        // Runs on every successful response, including one with no payload, just before build.
        builder.correctErrors()

        return builder.build()
    }
}
