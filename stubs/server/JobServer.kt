/*
 * Stand-in for the app's own server, which can't be had here: serves GET /jobs from a JSON file of
 * job posts and records the body of each POST /alarm_response. For this machine only.
 * Run: mvn -q test-compile exec:java -Dexec.mainClass=server.JobServerKt -Dexec.classpathScope=test
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections

class JobServer(port: Int = 8080, private val jobsFile: File = File("stubs/server/jobs.json")) {
    val alarmResponses: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    init {
        server.createContext("/jobs") { exchange ->
            if (exchange.requestMethod == "GET") reply(exchange, 200, jobsFile.readText()) else reply(exchange, 405, "")
        }
        server.createContext("/alarm_response") { exchange ->
            if (exchange.requestMethod == "POST") {
                alarmResponses.add(exchange.requestBody.readBytes().decodeToString())
                reply(exchange, 200, "{\"status\":\"ok\"}")
            } else reply(exchange, 405, "")
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun reply(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}

fun main() {
    JobServer().start()
    println("Job server stand-in on http://localhost:8080/")
}
