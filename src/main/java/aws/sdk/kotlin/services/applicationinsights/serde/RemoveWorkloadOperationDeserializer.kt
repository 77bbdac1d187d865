/*
 * Turns the HTTP response of a RemoveWorkload call into a RemoveWorkloadResponse.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.RemoveWorkloadResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class RemoveWorkloadOperationDeserializer : HttpDeserializer.NonStreaming<RemoveWorkloadResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RemoveWorkloadResponse {
        val response = call.response
        // Error statuses go to throwRemoveWorkloadError along with the raw payload before anything
        // is built. On success the payload is never read, because no builder property is set from
        // it.
        if (!response.status.isSuccess()) throwRemoveWorkloadError(context, call, payload)

        val builder = RemoveWorkloadResponse.Builder()

        builder.correctErrors()
        return builder.build()
    }
}
