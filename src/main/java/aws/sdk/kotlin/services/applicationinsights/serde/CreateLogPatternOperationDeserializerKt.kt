/*
 * Holds the two body-level steps for CreateLogPattern responses: turning an error response into a
 * typed exception, and reading the CBOR fields of a successful one. The error path first decodes
 * only the error code and message. For a known code, it then re-reads the whole payload with that
 * error's own deserializer. Unknown codes and bodies that cannot be parsed fall back to the base
 * ApplicationInsightsException.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.CreateLogPatternResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun throwCreateLogPatternError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response and call are rebuilt around the payload bytes so that each per-error
    // deserializer, and the error metadata, can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        // A body that cannot be decoded as an rpcv2Cbor error still yields a service exception,
        // with null error details and the parse failure as its cause.
        throw ApplicationInsightsException(message = "Failed to parse response as 'rpcv2Cbor' error", cause = ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // The decoded code must match exactly. Each known case attaches the response and error details
    // before throwing, so callers see the same metadata whichever branch runs.
    when (errorDetails.code) {
        "InternalServerException" -> {
            val ex = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        "ResourceInUseException" -> {
            val ex = ResourceInUseExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        "ValidationException" -> {
            val ex = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        "ResourceNotFoundException" -> {
            val ex = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        else -> {
            throw ApplicationInsightsException(message = errorDetails.message).also {
                setAseErrorMetadata(it, wrappedResponse, errorDetails)
            }
        }
    }
}

internal fun deserializeCreateLogPatternOperationBody(builder: CreateLogPatternResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val LOGPATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("LogPattern"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("CreateLogPatternResponse"))
        field(LOGPATTERN_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
    }
    // Fields may arrive in any order. LogPattern is handed to deserializeLogPatternDocument with
    // the shared deserializer, unknown fields are skipped, and a null index marks the end of the
    // map.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                LOGPATTERN_DESCRIPTOR.index -> builder.logPattern = deserializeLogPatternDocument(deserializer)
                RESOURCEGROUPNAME_DESCRIPTOR.index -> builder.resourceGroupName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
