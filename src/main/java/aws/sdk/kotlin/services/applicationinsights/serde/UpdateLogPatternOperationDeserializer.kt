/*
 * Turns the HTTP reply to UpdateLogPattern into an UpdateLogPatternResponse. Failures go to
 * throwUpdateLogPatternError, which never returns, and a success fills the builder from the CBOR
 * body.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.UpdateLogPatternResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class UpdateLogPatternOperationDeserializer : HttpDeserializer.NonStreaming<UpdateLogPatternResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateLogPatternResponse {
        val response = call.response

        if (!response.status.isSuccess()) {
            throwUpdateLogPatternError(context, call, payload)
        }

        val builder = UpdateLogPatternResponse.Builder()
        // With no payload the builder stays empty, so both LogPattern and ResourceGroupName are
        // left unset.
        if (payload != null) deserializeUpdateLogPatternOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
