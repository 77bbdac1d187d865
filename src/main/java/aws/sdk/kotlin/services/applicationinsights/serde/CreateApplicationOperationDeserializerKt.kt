/*
 * Holds the error path and the body parser for CreateApplication. On failure, the raw payload is
 * attached to a copy of the call, the rpcv2Cbor error envelope is decoded, its code selects an
 * exception deserializer, and the error metadata is set on that exception before it is thrown. On
 * success, the CreateApplicationResponse map is read field by field, and the nested
 * ApplicationInfo is handed to deserializeApplicationInfoDocument on the same deserializer.
 */
@file:JvmName("CreateApplicationOperationDeserializerKt")

package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.CreateApplicationResponse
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

internal fun throwCreateApplicationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response and the copied call carrying it are what each exception deserializer
    // below receives, along with the same payload.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val deserializerException = ApplicationInsightsException("Failed to parse response as 'rpcv2Cbor' error", ex)
        deserializerException.setAseErrorMetadata(wrappedCall.response, null)
        throw deserializerException
    }

    // Codes that match no known error, including a null code, fall to a generic
    // ApplicationInsightsException built from the envelope's message.
    val exception = when (errorDetails.code) {
        "TagsAlreadyExistException" -> TagsAlreadyExistExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "AccessDeniedException" -> AccessDeniedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceInUseException" -> ResourceInUseExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ApplicationInsightsException(errorDetails.message)
    }
    // Metadata is set the same way on every branch, from the wrapped response and the decoded
    // details.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeCreateApplicationOperationBody(builder: CreateApplicationResponse.Builder, payload: ByteArray) {
    // A new deserializer reads the whole payload from its start.
    val deserializer = CborDeserializer(payload)
    val APPLICATIONINFO_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ApplicationInfo"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("CreateApplicationResponse"))
        field(APPLICATIONINFO_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The same deserializer is passed on, so the nested reader continues from the
                // current position, and the outer loop resumes after the ApplicationInfo value.
                APPLICATIONINFO_DESCRIPTOR.index -> builder.applicationInfo = deserializeApplicationInfoDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
