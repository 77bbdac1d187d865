/*
 * Decodes DescribeObservation responses in the rpcv2Cbor protocol: a thrower maps the error code
 * in the body to a typed exception, and a body reader copies the single Observation member into
 * the response builder.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.DescribeObservationResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwDescribeObservationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Rebinding the response to the already-read bytes lets the typed deserializers below read the
    // body again through wrappedCall.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A body that isn't a readable rpcv2Cbor error yields the base exception with the parse
    // failure as its cause and no error details in its metadata.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw ApplicationInsightsException("Failed to parse response as 'rpcv2Cbor' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }

    // Only these three codes get typed exceptions; an unknown code still throws, as the base
    // exception with the server's message, and each branch attaches the decoded error details.
    val error: Throwable = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        else -> ApplicationInsightsException(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }
    throw error
}

internal fun deserializeDescribeObservationOperationBody(builder: DescribeObservationResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val OBSERVATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Observation"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OBSERVATION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Any member other than Observation is skipped and a null index marks the end of the
            // map, so a body with no Observation leaves that builder field unset.
            when (findNextFieldIndex()) {
                OBSERVATION_DESCRIPTOR.index -> builder.observation = deserializeObservationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
