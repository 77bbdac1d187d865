/*
 * Turns the HTTP reply to UpdateComponent into an UpdateComponentResponse. Any non-success status
 * goes to throwUpdateComponentError, and a success yields an empty response built without reading
 * the payload.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateComponentOperationDeserializer : HttpDeserializer.NonStreaming<UpdateComponentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateComponentResponse {
        val response = call.response

        // throwUpdateComponentError returns Nothing, so no response is ever built after a failed
        // status.
        if (!response.status.isSuccess()) {
            throwUpdateComponentError(context, call, payload)
        }

        val builder = UpdateComponentResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}
