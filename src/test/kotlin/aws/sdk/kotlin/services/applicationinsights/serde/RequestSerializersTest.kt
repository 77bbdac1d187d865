/*
 * Builds each request through its DSL, serializes it with the matching operation serializer, and
 * compares what sent returns with a map keyed by wire names. The maps show the renames, such as
 * cweMonitorEnabled written as CWEMonitorEnabled and snsNotificationArn as SNSNotificationArn.
 * They also show enums written as their string value, nested structures as nested maps, and
 * timestamps as epoch seconds. Properties left null are absent, so each expected map lists exactly
 * the fields the request sets.
 */
package aws.sdk.kotlin.services.applicationinsights.serde

import aws.sdk.kotlin.services.applicationinsights.model.*
import aws.smithy.kotlin.runtime.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class RequestSerializersTest {
    @Test
    fun createApplication() {
        val body = CreateApplicationOperationSerializer().sent("CreateApplication", CreateApplicationRequest {
            resourceGroupName = "rg"
            attachMissingPermission = true
            autoConfigEnabled = false
            cweMonitorEnabled = true
            opsCenterEnabled = true
            opsItemSnsTopicArn = "arn:ops"
            snsNotificationArn = "arn:sns"
        })
        // autoConfigEnabled = false is still written, since only null properties are left out, not
        // false ones.
        assertEquals(mapOf("ResourceGroupName" to "rg", "AttachMissingPermission" to true, "AutoConfigEnabled" to false, "CWEMonitorEnabled" to true,
            "OpsCenterEnabled" to true, "OpsItemSNSTopicArn" to "arn:ops", "SNSNotificationArn" to "arn:sns"), body)
    }

    @Test
    fun createLogPattern() {
        val body = CreateLogPatternOperationSerializer().sent("CreateLogPattern", CreateLogPatternRequest {
            resourceGroupName = "rg"
            patternSetName = "set"
            patternName = "errors"
            pattern = "ERROR.*"
            rank = 3
        })
        assertEquals(mapOf("ResourceGroupName" to "rg", "PatternSetName" to "set", "PatternName" to "errors", "Pattern" to "ERROR.*", "Rank" to 3), body)
    }

    @Test
    fun updateLogPattern() {
        // pattern is not set, so the expected map has no Pattern key;
        // serializeUpdateLogPatternOperationBody writes only non-null properties.
        val body = UpdateLogPatternOperationSerializer().sent("UpdateLogPattern", UpdateLogPatternRequest {
            resourceGroupName = "rg"
            patternSetName = "set"
            patternName = "errors"
            rank = 2
        })
        assertEquals(mapOf("ResourceGroupName" to "rg", "PatternSetName" to "set", "PatternName" to "errors", "Rank" to 2), body)
    }

    @Test
    fun describeLogPattern() {
        val body = DescribeLogPatternOperationSerializer().sent("DescribeLogPattern", DescribeLogPatternRequest {
            accountId = "123"
            resourceGroupName = "rg"
            patternSetName = "set"
            patternName = "errors"
        })
        assertEquals(mapOf("AccountId" to "123", "ResourceGroupName" to "rg", "PatternSetName" to "set", "PatternName" to "errors"), body)
    }

    @Test
    fun describeComponentConfiguration() {
        val body = DescribeComponentConfigurationOperationSerializer().sent("DescribeComponentConfiguration", DescribeComponentConfigurationRequest {
            resourceGroupName = "rg"
            componentName = "web"
        })
        assertEquals(mapOf("ResourceGroupName" to "rg", "ComponentName" to "web"), body)
    }

    @Test
    fun updateComponentConfiguration() {
        val body = UpdateComponentConfigurationOperationSerializer().sent("UpdateComponentConfiguration", UpdateComponentConfigurationRequest {
            resourceGroupName = "rg"
            componentName = "web"
            monitor = true
            autoConfigEnabled = false
            // The enum goes out as its string value, DOT_NET_WEB.
            tier = Tier.fromValue("DOT_NET_WEB")
            componentConfiguration = "{\"logs\":[]}"
        })
        assertEquals(mapOf("ResourceGroupName" to "rg", "ComponentName" to "web", "Monitor" to true, "AutoConfigEnabled" to false,
            "Tier" to "DOT_NET_WEB", "ComponentConfiguration" to "{\"logs\":[]}"), body)
    }

    @Test
    fun updateComponent() {
        val body = UpdateComponentOperationSerializer().sent("UpdateComponent", UpdateComponentRequest {
            resourceGroupName = "rg"
            componentName = "web"
            newComponentName = "front"
            // The list property is expected back as a list in the same order.
            resourceList = listOf("arn:a", "arn:b")
        })
        assertEquals(mapOf("ResourceGroupName" to "rg", "ComponentName" to "web", "NewComponentName" to "front", "ResourceList" to listOf("arn:a", "arn:b")), body)
    }

    @Test
    fun listConfigurationHistory() {
        // The same request is used twice: once through sent, and once read as raw bytes from
        // serialize.
        val request = ListConfigurationHistoryRequest {
            resourceGroupName = "rg"
            startTime = Instant.ofEpochSecond(60)
            endTime = Instant.ofEpochSecond(90, 500_000_000)
            eventStatus = ConfigurationEventStatus.fromValue("ERROR")
            maxResults = 5
            nextToken = "t1"
        }
        val body = ListConfigurationHistoryOperationSerializer().sent("ListConfigurationHistory", request)
        // StartTime at 60 seconds appears as the integer 60, while EndTime at 90 seconds plus
        // 500_000_000 nanoseconds appears as 90.5.
        assertEquals(mapOf("ResourceGroupName" to "rg", "StartTime" to 60, "EndTime" to 90.5, "EventStatus" to "ERROR", "MaxResults" to 5, "NextToken" to "t1"), body)
        // StartTime goes out as tag 1 (epoch seconds) on the integer 60.
        val bytes = ListConfigurationHistoryOperationSerializer().serialize(context, request).body.readAll()!!.toList()
        // In CBOR, 0xC1 is tag 1 and 0x18 says a one-byte unsigned integer follows, here 60.
        // toByte wraps 0xC1 to a negative Byte so that it compares equal with the body's bytes,
        // and windowed(3) finds the three bytes in a row anywhere in the body.
        assertTrue(bytes.windowed(3).contains(listOf(0xC1, 0x18, 60).map { it.toByte() }))
    }

    @Test
    fun listComponents() {
        val body = ListComponentsOperationSerializer().sent("ListComponents", ListComponentsRequest {
            resourceGroupName = "rg"
            maxResults = 10
            nextToken = "t1"
        })
        assertEquals(mapOf("ResourceGroupName" to "rg", "MaxResults" to 10, "NextToken" to "t1"), body)
    }

    @Test
    fun updateApplication() {
        val body = UpdateApplicationOperationSerializer().sent("UpdateApplication", UpdateApplicationRequest {
            resourceGroupName = "rg"
            removeSnsTopic = true
            opsCenterEnabled = false
            snsNotificationArn = "arn:sns"
        })
        // removeSnsTopic is written as RemoveSNSTopic, and the false opsCenterEnabled is kept.
        assertEquals(mapOf("ResourceGroupName" to "rg", "RemoveSNSTopic" to true, "OpsCenterEnabled" to false, "SNSNotificationArn" to "arn:sns"), body)
    }

    @Test
    fun addWorkloadWritesItsNestedConfiguration() {
        val body = AddWorkloadOperationSerializer().sent("AddWorkload", AddWorkloadRequest {
            resourceGroupName = "rg"
            componentName = "db"
            // The nested WorkloadConfiguration becomes a map inside the body, with its own wire
            // names.
            workloadConfiguration = WorkloadConfiguration {
                workloadName = "orders"
                tier = Tier.fromValue("SQL_SERVER")
                configuration = "{}"
            }
        })
        assertEquals(mapOf("ResourceGroupName" to "rg", "ComponentName" to "db",
            "WorkloadConfiguration" to mapOf("WorkloadName" to "orders", "Tier" to "SQL_SERVER", "Configuration" to "{}")), body)
    }

    @Test
    fun createComponent() {
        val body = CreateComponentOperationSerializer().sent("CreateComponent", CreateComponentRequest {
            resourceGroupName = "rg"
            componentName = "web"
            resourceList = listOf("arn:a")
        })
        assertEquals(mapOf("ResourceGroupName" to "rg", "ComponentName" to "web", "ResourceList" to listOf("arn:a")), body)
    }

    @Test
    fun nullFieldsAreLeftOutOfTheBody() {
        // A request with no properties set gives an empty map, since every property is skipped.
        assertEquals(emptyMap<Any, Any>(), CreateLogPatternOperationSerializer().sent("CreateLogPattern", CreateLogPatternRequest {}))
    }
}
