package com.brareto.architecture.network

import android.os.Looper
import com.brareto.architecture.network.sample.fetchConfigBy
import com.brareto.backend.BackendStub
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.await
import java.io.File
import java.nio.file.Files
import javax.tools.ToolProvider

@RunWith(RobolectricTestRunner::class)
class NetApiProcessorTest {
    private val sample = File("src/test/java/com/brareto/architecture/network/sample")

    @Test
    fun javacWritesTheRequestFunctionThatRunsTheRequestThroughTheNetworkLayer() {
        // javac finds the processor through its registration on the class path
        val out = Files.createTempDirectory("netapi").toFile()
        val javac = ToolProvider.getSystemJavaCompiler()
        // -proc:only runs annotation processing without compiling, and -s puts the written sources
        // in the temp directory.
        val exit = javac.run(null, null, null, "-proc:only", "-s", out.path, "-d", out.path,
            "-cp", System.getProperty("java.class.path"), File(sample, "ConfigApi.java").path)
        assertEquals(0, exit)
        // the checked-in copy, compiled with the tests, is the file the processor writes
        assertEquals(File(sample, "fetchConfigBy.kt").readText(),
            File(out, "com/brareto/architecture/network/sample/fetchConfigBy.kt").readText())

        val stub = BackendStub.start()
        try {
            var config: JsonObject? = null
            val job = ApiClientFactory.fetchConfigBy(null) { request -> config = request().await() }
            val end = System.currentTimeMillis() + 10_000
            // The answer comes back off the main thread, so the main looper is idled until the job
            // completes or 10 s pass. On a timeout config stays null and the !! fails the test.
            while (!job.isCompleted && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, config!!.get("code").asInt)
            assertTrue(config!!.getAsJsonObject("data").size() > 0)
        } finally {
            stub.stop()
        }
    }
}
