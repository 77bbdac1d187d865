/*
 * Handles both outcomes of the describe-component-configuration-recommendation call at the CBOR
 * level. The error function decodes the generic error envelope and picks a typed exception by its
 * code, falling back to the base service exception. It always throws, with response metadata
 * attached. The body function reads the success map into the caller's builder, where
 * ComponentConfiguration is the only recognised key.
 */
@file:JvmName("DescribeComponentConfigurationRecommendationOperationDeserializerKt")

package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.DescribeComponentConfigurationRecommendationResponse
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

internal fun throwDescribeComponentConfigurationRecommendationError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is bound into a copied call so that the typed deserializers read the same bytes
    // the envelope parser used.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val parseException = ApplicationInsightsException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(parseException, wrappedCall.response, null)
        throw parseException
    }

    // Matching is on the exact code string. Each listed code maps to its own deserializer, and the
    // exception it returns gets metadata from the wrapped response before being thrown.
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

    // Reached only when the code matched none of the branches above; the envelope's message
    // becomes the exception message.
    val baseException = ApplicationInsightsException(errorDetails.message)
    setAseErrorMetadata(baseException, wrappedResponse, errorDetails)
    throw baseException
}

@Suppress("NAME_SHADOWING", "UNUSED_PARAMETER", "UNUSED_VARIABLE", "UNUSED_VALUE")
internal fun deserializeDescribeComponentConfigurationRecommendationOperationBody(builder: DescribeComponentConfigurationRecommendationResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)

    run {
        val componentConfigurationDescriptor = SdkFieldDescriptor(SerialKind.String, CborSerialName("ComponentConfiguration"))
        val describeComponentConfigurationRecommendationResponseDescriptor = SdkObjectDescriptor.build {
            trait(CborSerialName("DescribeComponentConfigurationRecommendationResponse"))
            field(componentConfigurationDescriptor)
        }

        // With a single descriptor in the object, index matching reduces to ComponentConfiguration
        // versus everything else.
        deserializer.deserializeStruct(describeComponentConfigurationRecommendationResponseDescriptor) {
            loop@while (true) {
                // The loop runs until findNextFieldIndex returns null, and skipValue consumes any
                // other key. For example, a map holding ComponentConfiguration plus one extra key
                // sets only componentConfiguration.
                when (findNextFieldIndex()) {
                    componentConfigurationDescriptor.index -> builder.componentConfiguration = deserializeString()
                    null -> break@loop
                    else -> skipValue()
                }
            }
        }
    }
}
