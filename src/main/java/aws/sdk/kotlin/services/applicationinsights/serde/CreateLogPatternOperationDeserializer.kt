/*
 * Turns a finished CreateLogPattern HTTP call into a CreateLogPatternResponse. A non-success
 * status goes to throwCreateLogPatternError, which never returns. Otherwise the CBOR body, when
 * present, is read into a builder before the response is built.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.CreateLogPatternResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateLogPatternOperationDeserializer : HttpDeserializer.NonStreaming<CreateLogPatternResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateLogPatternResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwCreateLogPatternError(context, call, payload)
        val builder = CreateLogPatternResponse.Builder()

        // A null payload leaves both fields unset rather than failing.
        if (payload != null) {
            deserializeCreateLogPatternOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
