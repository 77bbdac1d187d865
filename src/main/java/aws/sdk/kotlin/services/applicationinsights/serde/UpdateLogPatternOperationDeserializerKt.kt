/*
 * Handles the UpdateLogPattern reply in two directions. throwUpdateLogPatternError maps a failed
 * reply to a typed ApplicationInsightsException, and deserializeUpdateLogPatternOperationBody
 * reads a successful CBOR body into the response builder. Both work from the raw payload bytes
 * that the operation deserializer already holds.
 */
@file:JvmName("UpdateLogPatternOperationDeserializerKt")

package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.UpdateLogPatternResponse
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun throwUpdateLogPatternError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The wrapped response carries the payload, so the copied call handed to the per-error
    // deserializers, and the metadata step, both have the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val exception = ApplicationInsightsException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // The error code chooses the deserializer. For example, code "ResourceNotFoundException"
    // builds that typed exception from the payload, and each branch then adds metadata and throws.
    when (errorDetails.code) {
        "InternalServerException" -> {
            val deserializer = InternalServerExceptionDeserializer()
            val exception = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
        "ResourceInUseException" -> {
            val deserializer = ResourceInUseExceptionDeserializer()
            val exception = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
        "ValidationException" -> {
            val deserializer = ValidationExceptionDeserializer()
            val exception = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
        "ResourceNotFoundException" -> {
            val deserializer = ResourceNotFoundExceptionDeserializer()
            val exception = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
        else -> {
            // Any other code gets a plain ApplicationInsightsException that holds only the parsed
            // message.
            val exception = ApplicationInsightsException(errorDetails.message)
            setAseErrorMetadata(exception, wrappedResponse, errorDetails)
            throw exception
        }
    }
}

internal fun deserializeUpdateLogPatternOperationBody(builder: UpdateLogPatternResponse.Builder, payload: ByteArray) {
    // Descriptors are created on each call. Their indices are matched against what
    // findNextFieldIndex returns for each key in the map.
    val deserializer = CborDeserializer(payload)
    val LOGPATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("LogPattern"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("UpdateLogPatternResponse"))
        field(LOGPATTERN_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            // findNextFieldIndex returns null at the end of the map, which ends the loop. Keys
            // with no descriptor are skipped, so unknown fields in the reply do not fail the read.
            when(findNextFieldIndex()) {
                // The nested LogPattern struct is read through the same deserializer, so reading
                // resumes right after it.
                LOGPATTERN_DESCRIPTOR.index -> builder.logPattern = deserializeLogPatternDocument(deserializer)
                RESOURCEGROUPNAME_DESCRIPTOR.index -> builder.resourceGroupName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
