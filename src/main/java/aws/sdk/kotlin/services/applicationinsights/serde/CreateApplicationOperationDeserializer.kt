/*
 * Turns the HTTP result of CreateApplication into a CreateApplicationResponse. A non-success
 * status goes to throwCreateApplicationError, which always throws. On success the body, if there
 * is one, is parsed into the builder.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.CreateApplicationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateApplicationOperationDeserializer : HttpDeserializer.NonStreaming<CreateApplicationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateApplicationResponse {
        if (!call.response.status.isSuccess()) throwCreateApplicationError(context, call, payload)
        val builder = CreateApplicationResponse.Builder()
        // A success response with no payload builds a response whose applicationInfo is left
        // unset.
        if (payload != null) deserializeCreateApplicationOperationBody(builder, payload)
        return builder.correctErrors().build()
    }
}
