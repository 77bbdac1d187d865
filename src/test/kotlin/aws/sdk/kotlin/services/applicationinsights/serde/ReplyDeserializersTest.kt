/*
 * Decodes a successful CBOR reply for each operation and checks that every wire key lands on its
 * property: enums are compared through value, timestamps as Instant, and JSON-looking strings stay
 * plain strings. Operations with empty results are checked with an empty map, and several are also
 * checked with one typed error reply. The shared logPattern map and assertLogPattern serve the
 * three log pattern operations.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.*
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotNull

class ReplyDeserializersTest {
    /**
     * Wire keys of one log pattern; assertLogPattern expects these four values back in this order.
     */
    private val logPattern = mapOf("PatternSetName" to "set", "PatternName" to "errors", "Pattern" to "ERROR.*", "Rank" to 3)

    private fun assertLogPattern(actual: LogPattern?) {
        // A null actual turns into four nulls, so the comparison fails rather than throwing.
        assertEquals(listOf("set", "errors", "ERROR.*", 3), listOf(actual?.patternSetName, actual?.patternName, actual?.pattern, actual?.rank))
    }

    @Test
    fun createApplication() {
        val info = CreateApplicationOperationDeserializer().replied(200, cborOf("ApplicationInfo" to mapOf(
            "AccountId" to "123", "ResourceGroupName" to "rg", "LifeCycle" to "ACTIVE", "CWEMonitorEnabled" to true,
            "DiscoveryType" to "RESOURCE_GROUP_BASED", "OpsItemSNSTopicArn" to "arn:ops",
        ))).applicationInfo!!
        // Wire keys are not the property names: CWEMonitorEnabled lands on cweMonitorEnabled and
        // OpsItemSNSTopicArn on opsItemSnsTopicArn; discoveryType is an enum read through value,
        // while lifeCycle compares as a plain string.
        assertEquals(listOf("123", "rg", "ACTIVE", true, "RESOURCE_GROUP_BASED", "arn:ops"),
            listOf(info.accountId, info.resourceGroupName, info.lifeCycle, info.cweMonitorEnabled, info.discoveryType?.value, info.opsItemSnsTopicArn))
    }

    @Test
    fun createLogPattern() {
        val response = CreateLogPatternOperationDeserializer().replied(200, cborOf("LogPattern" to logPattern, "ResourceGroupName" to "rg"))
        assertLogPattern(response.logPattern)
        assertEquals("rg", response.resourceGroupName)
    }

    @Test
    fun updateLogPattern() {
        // Keys come in a different order than in createLogPattern, and the result must be the
        // same.
        val response = UpdateLogPatternOperationDeserializer().replied(200, cborOf("ResourceGroupName" to "rg", "LogPattern" to logPattern))
        assertLogPattern(response.logPattern)
        assertEquals("rg", response.resourceGroupName)
    }

    @Test
    fun describeLogPattern() {
        val response = DescribeLogPatternOperationDeserializer().replied(200, cborOf("AccountId" to "123", "LogPattern" to logPattern, "ResourceGroupName" to "rg"))
        assertLogPattern(response.logPattern)
        assertEquals(listOf("123", "rg"), listOf(response.accountId, response.resourceGroupName))
    }

    @Test
    fun describeComponentConfiguration() {
        val response = DescribeComponentConfigurationOperationDeserializer().replied(200,
            cborOf("Monitor" to true, "Tier" to "DOT_NET_WEB", "ComponentConfiguration" to "{}"))
        // ComponentConfiguration is kept as the string "{}" and is not parsed.
        assertEquals(listOf(true, "DOT_NET_WEB", "{}"), listOf(response.monitor, response.tier?.value, response.componentConfiguration))
    }

    @Test
    fun updateComponentConfiguration() {
        // An empty map is a valid success reply and still gives a response object.
        assertNotNull(UpdateComponentConfigurationOperationDeserializer().replied(200, cborOf()))
        val error = assertFailsWith<ResourceInUseException> {
            // Status 409 with __type ResourceInUseException gives that class, with its message
            // taken from Message.
            UpdateComponentConfigurationOperationDeserializer().replied(409, cborOf("__type" to "ResourceInUseException", "Message" to "busy"))
        }
        assertEquals("busy", error.message)
    }

    @Test
    fun updateComponent() {
        assertNotNull(UpdateComponentOperationDeserializer().replied(200, cborOf()))
        val error = assertFailsWith<ResourceNotFoundException> {
            UpdateComponentOperationDeserializer().replied(404, cborOf("__type" to "ResourceNotFoundException", "Message" to "no component"))
        }
        assertEquals("no component", error.message)
    }

    @Test
    fun listConfigurationHistory() {
        val response = ListConfigurationHistoryOperationDeserializer().replied(200, cborOf(
            "EventList" to listOf(
                mapOf("ResourceGroupName" to "rg", "EventStatus" to "ERROR", "EventResourceType" to "CLOUDWATCH_ALARM", "EventTime" to 90.5, "EventDetail" to "d"),
                mapOf("MonitoredResourceARN" to "arn:a", "EventResourceName" to "alarm", "AccountId" to "123", "EventTime" to 60),
            ),
            "NextToken" to "t2",
        ))
        // Destructuring takes the first two events and throws if the list has fewer than two.
        val (first, second) = response.eventList!!
        // EventTime 90.5 decodes to 90 seconds plus 500_000_000 nanoseconds, and the integer 60
        // decodes to exactly 60 seconds.
        assertEquals(listOf("rg", "ERROR", "CLOUDWATCH_ALARM", Instant.ofEpochSecond(90, 500_000_000), "d"),
            listOf(first.resourceGroupName, first.eventStatus?.value, first.eventResourceType?.value, first.eventTime, first.eventDetail))
        // The second event leaves out the first one's fields, which stay unset;
        // MonitoredResourceARN lands on monitoredResourceArn.
        assertEquals(listOf("arn:a", "alarm", "123", Instant.ofEpochSecond(60)),
            listOf(second.monitoredResourceArn, second.eventResourceName, second.accountId, second.eventTime))
        assertEquals("t2", response.nextToken)
    }

    @Test
    fun deleteApplication() {
        assertNotNull(DeleteApplicationOperationDeserializer().replied(200, cborOf()))
        val error = assertFailsWith<BadRequestException> {
            DeleteApplicationOperationDeserializer().replied(400, cborOf("__type" to "BadRequestException", "Message" to "has components"))
        }
        assertEquals("has components", error.message)
    }

    @Test
    fun describeComponentConfigurationRecommendation() {
        // The escaped JSON string comes back unchanged, and the unknown Other key is ignored.
        val response = DescribeComponentConfigurationRecommendationOperationDeserializer().replied(200, cborOf("ComponentConfiguration" to "{\"alarms\":[]}", "Other" to 1))
        assertEquals("{\"alarms\":[]}", response.componentConfiguration)
    }

    @Test
    fun describeObservation() {
        val observation = DescribeObservationOperationDeserializer().replied(200, cborOf("Observation" to mapOf(
            "Id" to "o1", "SourceARN" to "arn:src", "Value" to 2.5, "LineTime" to 90, "LogFilter" to "ERROR",
            "XRayRequestAverageLatency" to 5_000_000_000L, "XRayErrorPercent" to 7, "CloudWatchEventSource" to "EC2",
        ))).observation!!
        // XRayRequestAverageLatency is 5_000_000_000, above Int's maximum of 2_147_483_647, so it
        // must decode as a Long; Value 2.5 stays a Double, and LineTime 90 becomes an Instant of
        // 90 seconds.
        assertEquals(listOf("o1", "arn:src", 2.5, Instant.ofEpochSecond(90), "ERROR", 5_000_000_000L, 7, "EC2"), listOf(observation.id, observation.sourceArn,
            observation.value, observation.lineTime, observation.logFilter?.value, observation.xRayRequestAverageLatency, observation.xRayErrorPercent,
            observation.cloudWatchEventSource?.value))
    }

    @Test
    fun listLogPatternSets() {
        val response = ListLogPatternSetsOperationDeserializer().replied(200,
            cborOf("AccountId" to "123", "ResourceGroupName" to "rg", "LogPatternSets" to listOf("a", "b"), "NextToken" to "t2"))
        // LogPatternSets decodes to a list of strings in the order sent.
        assertEquals(listOf("123", "rg", listOf("a", "b"), "t2"), listOf(response.accountId, response.resourceGroupName, response.logPatternSets, response.nextToken))
    }

    @Test
    fun removeWorkload() {
        assertNotNull(RemoveWorkloadOperationDeserializer().replied(200, cborOf()))
        // Status 500 with __type InternalServerException gives that class.
        val error = assertFailsWith<InternalServerException> {
            RemoveWorkloadOperationDeserializer().replied(500, cborOf("__type" to "InternalServerException", "Message" to "try later"))
        }
        assertEquals("try later", error.message)
    }
}
