/*
 * Turns a list log pattern sets HTTP response into its response model. A non-success status is
 * routed to the error handler before any body parsing.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ListLogPatternSetsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListLogPatternSetsOperationDeserializer : HttpDeserializer.NonStreaming<ListLogPatternSetsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListLogPatternSetsResponse {
        val response = call.response
        // On a failed status, the response builder below is never reached.
        if (!response.status.isSuccess()) throwListLogPatternSetsError(context, call, payload)
        val builder = ListLogPatternSetsResponse.Builder()
        // A null payload leaves the builder without parsed members instead of failing.
        if (payload != null) { deserializeListLogPatternSetsOperationBody(builder, payload) }

        // Runs after body parsing and before build, so it sees the parsed members.
        builder.correctErrors()
        return builder.build()
    }
}
