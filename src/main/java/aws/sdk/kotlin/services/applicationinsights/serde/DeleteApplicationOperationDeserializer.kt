/*
 * Turns a finished DeleteApplication call into its response. A non-success status goes to
 * throwDeleteApplicationError, which always throws. A success yields an empty response, because
 * the payload is never read.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.DeleteApplicationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class DeleteApplicationOperationDeserializer : HttpDeserializer.NonStreaming<DeleteApplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteApplicationResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwDeleteApplicationError(context, call, payload)
        val builder = DeleteApplicationResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}
