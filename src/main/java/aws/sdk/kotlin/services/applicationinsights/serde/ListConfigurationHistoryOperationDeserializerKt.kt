/*
 * Decodes ListConfigurationHistory responses in the rpcv2Cbor protocol. On failure, the payload
 * that was already read is reattached to the response, the error code is parsed, and a matching
 * modeled exception or a generic ApplicationInsightsException is thrown with error metadata
 * attached. On success, the top-level CBOR map is read field by field: EventList entries go
 * through deserializeConfigurationEventDocument, and NextToken is kept for paging.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.ConfigurationEvent
import aws.sdk.kotlin.services.applicationinsights.model.ListConfigurationHistoryResponse
import aws.smithy.kotlin.runtime.awsprotocol.rpcv2.cbor.RpcV2CborErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

internal fun throwListConfigurationHistoryError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The payload has already been consumed from the original response. It is reattached and the
    // call is copied so that each error deserializer and the metadata step read the same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        val err = ApplicationInsightsException("Failed to parse response as 'rpcv2Cbor' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // Each known code goes to its own exception deserializer, which parses the same payload again
    // for that exception's fields.
    when (errorDetails.code) {
        "InternalServerException" -> {
            val err = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "ValidationException" -> {
            val err = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "ResourceNotFoundException" -> {
            val err = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        else -> {
            // An unrecognized code falls back to the base service exception, using the message
            // from the parsed error envelope.
            val err = ApplicationInsightsException(errorDetails.message)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }
}
internal fun deserializeListConfigurationHistoryOperationBody(builder: ListConfigurationHistoryResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)

    val EVENTLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("EventList"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListConfigurationHistoryResponse"))
        field(EVENTLIST_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex returns null once the map has no more entries, which ends the
            // loop. Keys not listed in OBJ_DESCRIPTOR reach skipValue and are ignored.
            when (findNextFieldIndex()) {
                EVENTLIST_DESCRIPTOR.index -> builder.eventList = deserializer.deserializeList(EVENTLIST_DESCRIPTOR) {
                    val events = mutableListOf<ConfigurationEvent>()
                    while (hasNextElement()) {
                        // A null element inside EventList is rejected, not skipped, so a single
                        // null entry fails the whole response.
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'EventList'.")
                        events.add(deserializeConfigurationEventDocument(deserializer))
                    }
                    events
                }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                null -> break
                else -> skipValue()
            }
        }
    }
}
