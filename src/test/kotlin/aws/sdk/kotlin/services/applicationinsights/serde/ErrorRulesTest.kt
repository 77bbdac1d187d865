/*
 * Checks how operation deserializers turn error replies into exceptions: a known __type code gives
 * its own exception class, with message, code, fault type and raw response in sdkErrorMetadata,
 * while an unknown code or an unreadable body gives the base ApplicationInsightsException. A few
 * success-path rules are also checked: unknown keys are skipped, a null list element fails, and a
 * missing payload leaves every field null. Each case passes a status and a CBOR payload to
 * replied.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.*
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException.ErrorType
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.serde.DeserializationException
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull
import kotlin.test.assertNull

class ErrorRulesTest {
    /** Every operation deserializer, each with its own error path. */
    private val readers: List<HttpDeserializer.NonStreaming<*>> = listOf(
        CreateApplicationOperationDeserializer(), CreateLogPatternOperationDeserializer(), UpdateLogPatternOperationDeserializer(),
        DescribeLogPatternOperationDeserializer(), DescribeComponentConfigurationOperationDeserializer(),
        DescribeComponentConfigurationRecommendationOperationDeserializer(), DescribeObservationOperationDeserializer(),
        DeleteApplicationOperationDeserializer(), ListConfigurationHistoryOperationDeserializer(), ListLogPatternSetsOperationDeserializer(),
        RemoveWorkloadOperationDeserializer(), UpdateComponentOperationDeserializer(), UpdateComponentConfigurationOperationDeserializer(),
    )

    @Test
    fun anErrorCodeGivesItsTypedExceptionWithMessageAndMetadata() {
        // Maps each error code to its expected class and fault; InternalServerException is the
        // only one expected as ErrorType.Server.
        val expected = mapOf(
            "TagsAlreadyExistException" to (TagsAlreadyExistException::class to ErrorType.Client),
            "AccessDeniedException" to (AccessDeniedException::class to ErrorType.Client),
            "InternalServerException" to (InternalServerException::class to ErrorType.Server),
            "ResourceInUseException" to (ResourceInUseException::class to ErrorType.Client),
            "ValidationException" to (ValidationException::class to ErrorType.Client),
            "ResourceNotFoundException" to (ResourceNotFoundException::class to ErrorType.Client),
        )
        for ((code, typeAndFault) in expected) {
            // A namespaced type names the error by what stands between '#' and ':'.
            val payload = cborOf("__type" to "example.ns#$code:http://internal.example/", "Message" to "m-$code")
            // Every code goes through CreateApplication at status 400, so InternalServerException
            // still coming out as Server shows that the fault is chosen by the code, not by the
            // status.
            val error = assertFailsWith<ApplicationInsightsException> { CreateApplicationOperationDeserializer().replied(400, payload) }
            assertEquals(typeAndFault.first, error::class)
            assertEquals("m-$code", error.message)
            val attributes = error.sdkErrorMetadata.attributes
            assertEquals(code, attributes[ServiceErrorMetadata.ErrorCode])
            assertEquals("m-$code", attributes[ServiceErrorMetadata.ErrorMessage])
            assertEquals(typeAndFault.second, attributes[ServiceErrorMetadata.ErrorType])
            // The raw HttpResponse kept in the metadata must still give back the exact payload
            // bytes after the body has been decoded.
            assertContentEquals(payload, (attributes[ServiceErrorMetadata.ProtocolResponse] as HttpResponse).body.readAll())
        }
    }

    @Test
    fun aValidationExceptionReplyToAnyOperationIsAValidationException() {
        for (reader in readers) {
            // The reader's class name is the failure message, so a failing run names which
            // deserializer failed.
            val error = assertFailsWith<ValidationException>(reader::class.simpleName) {
                reader.replied(400, cborOf("__type" to "ValidationException", "Message" to "bad name"))
            }
            assertEquals("bad name", error.message)
        }
    }

    @Test
    fun anUnknownCodeGivesTheBaseExceptionWithTheEnvelopesMessage() {
        for (reader in readers) {
            // The body uses a lowercase message key, and the test expects it to become the
            // exception's message.
            val error = assertFailsWith<ApplicationInsightsException> { reader.replied(429, cborOf("__type" to "ThrottlingException", "message" to "slow down")) }
            // assertFailsWith also accepts subclasses, so this exact class check is what proves
            // that no typed exception was chosen.
            assertEquals(ApplicationInsightsException::class, error::class, reader::class.simpleName)
            assertEquals("slow down", error.message)
            assertEquals("ThrottlingException", error.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])
        }
    }

    @Test
    fun anUnreadableErrorBodyGivesTheBaseExceptionWithItsCause() {
        for (reader in readers) {
            // The payload is a bare string instead of a map, so the error body cannot be read as a
            // structure.
            val error = assertFailsWith<ApplicationInsightsException> { reader.replied(500, cbor.writeValueAsBytes("not a map")) }
            assertEquals(ApplicationInsightsException::class, error::class, reader::class.simpleName)
            assertEquals("Failed to parse response as 'rpcv2Cbor' error", error.message)
            // The parse failure is kept as the cause, and the raw response is still attached.
            assertNotNull(error.cause)
            assertNotNull(error.sdkErrorMetadata.attributes[ServiceErrorMetadata.ProtocolResponse])
        }
    }

    @Test
    fun unknownKeysAreSkipped() {
        // Unknown keys appear at the top level, inside LogPattern, nested several levels deep and
        // with a null value; all are skipped while the known fields are still read.
        val response = CreateLogPatternOperationDeserializer().replied(200, cborOf(
            "Extra" to mapOf("Nested" to listOf(1, mapOf("Deep" to true))),
            "LogPattern" to mapOf("Unknown" to listOf("x"), "PatternName" to "errors", "Rank" to 3),
            "ResourceGroupName" to "rg",
            "Trailing" to null,
        ))
        // Pattern and PatternSetName are absent from the reply, so only these three values are
        // set.
        assertEquals(listOf("errors", 3, "rg"), listOf(response.logPattern?.patternName, response.logPattern?.rank, response.resourceGroupName))
    }

    @Test
    fun aNullElementInEventListFails() {
        assertFailsWith<DeserializationException> {
            // The second EventList element is null, which fails decoding instead of being dropped.
            ListConfigurationHistoryOperationDeserializer().replied(200, cborOf("EventList" to listOf(mapOf("AccountId" to "123"), null)))
        }
    }

    @Test
    fun aSuccessWithoutPayloadGivesAnEmptyResponse() {
        // A null payload at status 200 still gives a response, with every field left null.
        val response = CreateLogPatternOperationDeserializer().replied(200, null)
        assertNull(response.logPattern)
        assertNull(response.resourceGroupName)
    }
}
