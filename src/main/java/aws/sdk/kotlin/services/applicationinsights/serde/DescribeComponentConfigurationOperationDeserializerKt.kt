/*
 * Turns the CBOR bytes returned for the describe-component-configuration call into either a thrown
 * exception or a filled response builder. The error path first decodes the generic error envelope
 * to read its code. For the three known codes it passes the same payload to a dedicated
 * deserializer, then attaches response metadata before throwing. The success path walks the
 * top-level CBOR map, matches keys against field descriptors built on each call, and writes
 * matched values into the caller's builder.
 */
@file:JvmName("DescribeComponentConfigurationOperationDeserializerKt")

package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationResponse
import aws.sdk.kotlin.services.applicationinsights.model.Tier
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

/**
 * Declared to return Nothing because every path ends in a throw, so a caller can treat reaching it
 * as unconditional failure.
 */
internal fun throwDescribeComponentConfigurationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response is rebuilt around the already-read payload bytes and the call is copied with
    // it, so each specific deserializer below receives a call whose response carries the same
    // body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val parseException = ApplicationInsightsException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(parseException, wrappedCall.response, null)
        throw parseException
    }

    // Only these three codes get a typed exception; for example, a code of "ValidationException"
    // is parsed by ValidationExceptionDeserializer from the same payload and thrown after its
    // metadata is set.
    when (errorDetails.code) {
        "InternalServerException" -> {
            val deserializer = InternalServerExceptionDeserializer()
            val err = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "ValidationException" -> {
            val deserializer = ValidationExceptionDeserializer()
            val err = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "ResourceNotFoundException" -> {
            val deserializer = ResourceNotFoundExceptionDeserializer()
            val err = deserializer.deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }

    // Any other code falls through to a plain service exception that carries the envelope's
    // message.
    val baseException = ApplicationInsightsException(errorDetails.message)
    setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
    throw baseException
}

@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "UNUSED_VARIABLE", "UNUSED_VALUE")
internal fun deserializeDescribeComponentConfigurationOperationBody(builder: DescribeComponentConfigurationResponse.Builder, payload: ByteArray) {
    // The descriptors are rebuilt inside run on every call; their indexes are what
    // findNextFieldIndex is compared against, which ties each CBOR key to one builder property.
    val deserializer = CborDeserializer(payload)

    run {
        val componentConfigurationDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("ComponentConfiguration"))
        val monitorDescriptor = SdkFieldDescriptor(SerialKind.Boolean, CborSerialName("Monitor"))
        val tierDescriptor = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("Tier"))
        val describeComponentConfigurationResponseDescriptor = SdkObjectDescriptor.build {
            trait(CborSerialName("DescribeComponentConfigurationResponse"))
            field(componentConfigurationDescriptor)
            field(monitorDescriptor)
            field(tierDescriptor)
        }

        deserializer.deserializeStruct(describeComponentConfigurationResponseDescriptor) {
            loop@while (true) {
                // A null index marks the end of the map and ends the loop. Keys with no descriptor
                // are consumed by skipValue, so the reader stays aligned on the next key and
                // unknown fields are ignored.
                when (findNextFieldIndex()) {
                    componentConfigurationDescriptor.index -> builder.componentConfiguration = deserializeString()
                    monitorDescriptor.index -> builder.monitor = deserializeBoolean()
                    // A missing Tier leaves tier null; otherwise the text is mapped through
                    // Tier.fromValue.
                    tierDescriptor.index -> builder.tier = deserializeString().let { Tier.fromValue(it) }
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
}
