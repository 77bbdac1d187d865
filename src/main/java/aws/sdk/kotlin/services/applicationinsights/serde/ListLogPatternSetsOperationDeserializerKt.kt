/*
 * Holds the error path and the body reader for ListLogPatternSets. A failed reply's rpcv2Cbor
 * error code picks the typed exception, and any other code gives the base exception. A successful
 * reply's CBOR map is read field by field into the response builder.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.ApplicationInsightsException
import aws.sdk.kotlin.services.applicationinsights.model.ListLogPatternSetsResponse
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

/**
 * Returns Nothing: every path ends in a throw, so a caller can use it as the end of the failure
 * branch.
 */
internal fun throwListLogPatternSetsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Attaches the payload bytes to the response. The new call below, which carries this response,
    // is what the exception deserializers and the metadata setter see.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the body cannot be parsed as an rpcv2Cbor error, a base exception is thrown with the
    // parse error as its cause. Its metadata comes from the response alone, with no error details.
    val errorDetails = try {
        RpcV2CborErrorDeserializer.deserialize(payload)
    } catch (ex: Exception) {
        throw ApplicationInsightsException("Failed to parse response as 'rpcv2Cbor' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }

    // Matching uses the exact code string. A ValidationException code goes to
    // ValidationExceptionDeserializer, while a code such as AccessDeniedException, which is not
    // listed, yields the base exception carrying only the parsed message.
    val exception = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> ApplicationInsightsException(errorDetails.message)
    }
    // Runs after whichever exception was chosen, so the typed and base cases both get metadata
    // from the wrapped response and the parsed details.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

/**
 * Fields may arrive in any order. Each one is matched by its descriptor index, unknown keys are
 * skipped, and absent keys leave their builder property unset.
 */
internal fun deserializeListLogPatternSetsOperationBody(builder: ListLogPatternSetsResponse.Builder, payload: ByteArray) {
    val deserializer = CborDeserializer(payload)
    val ACCOUNTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("AccountId"))
    val LOGPATTERNSETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("LogPatternSets"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("NextToken"))
    val RESOURCEGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("ResourceGroupName"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ListLogPatternSetsResponse"))
        field(ACCOUNTID_DESCRIPTOR)
        field(LOGPATTERNSETS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
        field(RESOURCEGROUPNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCOUNTID_DESCRIPTOR.index -> builder.accountId = deserializeString()
                // A null element raises DeserializationException instead of being added, so the
                // list holds only strings. An empty CBOR array gives an empty list.
                LOGPATTERNSETS_DESCRIPTOR.index -> builder.logPatternSets = deserializer.deserializeList(LOGPATTERNSETS_DESCRIPTOR) {
                    val patternSets = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'LogPatternSets'.")
                        patternSets.add(deserializeString())
                    }
                    patternSets
                }
                // A repeated key runs its branch again, so the last value read is kept.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                RESOURCEGROUPNAME_DESCRIPTOR.index -> builder.resourceGroupName = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
