/*
 * Converts an UpdateComponentConfiguration HTTP response into either a response object or a thrown
 * exception. A success status builds the response without reading the payload. Any other status
 * goes to throwUpdateComponentConfigurationError. That helper parses the rpcv2Cbor error body,
 * picks an exception deserializer by error code, and attaches error metadata from the response and
 * the parsed details before throwing.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.UpdateComponentConfigurationResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class UpdateComponentConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<UpdateComponentConfigurationResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateComponentConfigurationResponse {
        // The helper returns Nothing, so execution never continues past a failing status.
        if (!call.response.status.isSuccess()) throwUpdateComponentConfigurationError(context, call, payload)
        // The response members are not read from the payload here; only correctErrors adjusts the
        // builder before build.
        val builder = UpdateComponentConfigurationResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

private fun throwUpdateComponentConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload bytes are reattached to a copied call, so the specific exception deserializers
    // and setAseErrorMetadata can read the body from that response.
    val wrappedCall = call.copy(response = call.response.withPayload(payload))
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        // An unparseable error body still surfaces as the service's base exception, with the parse
        // failure as its cause and null error details.
        throw ApplicationInsightsException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Each matched code throws its own exception type after attaching metadata; a match never
    // falls through.
    when (errorDetails.code) {
        "InternalServerException" -> throw InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload).also {
            setAseErrorMetadata(it, wrappedCall.response, errorDetails)
        }
        "ResourceInUseException" -> throw ResourceInUseExceptionDeserializer().deserialize(context, wrappedCall, payload).also {
            setAseErrorMetadata(it, wrappedCall.response, errorDetails)
        }
        "ValidationException" -> throw ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload).also {
            setAseErrorMetadata(it, wrappedCall.response, errorDetails)
        }
        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload).also {
            setAseErrorMetadata(it, wrappedCall.response, errorDetails)
        }
    }
    // Codes not listed above, such as "ThrottlingException", end here as a base exception carrying
    // the parsed message.
    throw ApplicationInsightsException(errorDetails.message).also {
        setAseErrorMetadata(it, wrappedCall.response, errorDetails)
    }
}
