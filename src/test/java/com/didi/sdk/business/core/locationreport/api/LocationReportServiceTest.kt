/*
 * Runs the location report service against a local HTTP server that queues each request path with
 * its JSON body, so the assertions read exactly what the service sent. Setup grants fine location,
 * gives the GPS provider a last-known fix and initialises the location helper before any reporting
 * starts. Teardown stops reporting and clears the order and the server URL, because the service is
 * a singleton shared across tests. The test takes serving mode through a first report, a repeated
 * start, a restart without an order and a restart after setting the mode to 0.
 */
package com.didi.sdk.business.core.locationreport.api

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.core.broadorder.api.BroadOrderModels
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LocationReportServiceTest {

    private val reports = LinkedBlockingQueue<Pair<String, JSONObject>>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, and the real port is read back when the server
        // URL is set.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            reports += ex.requestURI.path to JSONObject(ex.requestBody.readBytes().toString(Charsets.UTF_8))
            // A length of -1 sends no body, and closing the exchange ends the response so the
            // service's request finishes.
            ex.sendResponseHeaders(200, -1)
            ex.close()
        }
        server.start()
        // Reporting must start only after this, or requests would not reach the local server.
        RequestEnvService.getInstance().setServerUrl("http://127.0.0.1:${server.address.port}")

        // The driver's phone has a GPS fix; the location SDK starts with permission granted.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // These coordinates must come back as lat and lng in the first report.
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.5; longitude = 114.25 }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        LocationInitHelper.init(app)
    }

    @After
    fun tearDown() {
        LocationReportService.getInstance().stopReport()
        LocationReportService.getInstance().reportOrder = null
        RequestEnvService.getInstance().setServerUrl(null)
        server.stop(0)
    }

    @Test
    fun servingModeReportsLocationAndOrderOnceAndStopRestarts() {
        val service = LocationReportService.getInstance()
        service.reportOrder = BroadOrderModels.ReportOrder("o1", 4)
        service.setReportMode(LocationReportService.MODE_SERVING)
        // Waits up to 5 s for the first report, and the !! fails the test if none arrives.
        val (path, first) = reports.poll(5, TimeUnit.SECONDS)!!
        assertEquals("/biz-api/v1/driver/dLocationReport/index", path)
        assertEquals(30.5, first.getDouble("lat"), 1e-9)
        assertEquals(114.25, first.getDouble("lng"), 1e-9)
        assertEquals("o1", first.getString("oid"))
        assertEquals(4, first.getInt("status"))

        service.setReportMode(LocationReportService.MODE_SERVING)
        // A second MODE_SERVING call while reporting is already running must send nothing within
        // half a second.
        assertNull("already reporting: no second task", reports.poll(500, TimeUnit.MILLISECONDS))

        service.stopReport()
        service.reportOrder = null
        service.setReportMode(LocationReportService.MODE_SERVING)
        val second = reports.poll(5, TimeUnit.SECONDS)!!.second
        assertFalse("no order: location only", second.has("oid"))

        // Setting the mode to 0 and then back to serving must start reporting again, so a third
        // report arrives.
        service.setReportMode(0)
        service.setReportMode(LocationReportService.MODE_SERVING)
        reports.poll(5, TimeUnit.SECONDS)!!
    }
}
