// Stand-in for the app's web API: a small HTTP server on the image.host address (127.0.0.1 unless
// set; any free port unless given) that answers the calls the app makes, computed from
// wallpapers.json beside it, and serves the files in images/. Image URLs in its answers name
// http://localhost:PORT/images/; the tests put it on 127.0.0.2, where, as from a phone, "localhost"
// does not reach it.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class BackendServer(private val dir: File = File("stubs/backend"), private val perPage: Int = 12, port: Int = 0) {
    val items: JsonArray = Gson().fromJson(File(dir, "wallpapers.json").readText(), JsonArray::class.java)
    private val server: HttpServer = HttpServer.create(InetSocketAddress(System.getProperty("image.host", "127.0.0.1"), port), 0).apply {
        createContext("/") { answer(it) }
        start()
    }
    val url = "http://${server.address.address.hostAddress}:${server.address.port}/"
    val requests = mutableListOf<String>()

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) = exchange.use {
        val path = it.requestURI.path
        requests += it.requestURI.toString()
        val query = (it.requestURI.rawQuery ?: "").split("&").filter { p -> "=" in p }
            .associate { p -> p.substringBefore("=") to URLDecoder.decode(p.substringAfter("="), "UTF-8") }
        val all = items.map { item -> item.asJsonObject }
        val body: ByteArray? = when (path) {
            "/wallpaper" -> {
                val page = query["page"]?.toIntOrNull() ?: 1
                page(all.drop((page - 1) * perPage).take(perPage), (all.size + perPage - 1) / perPage)
            }
            "/wallpaper/hashtag" -> page(all.filter { item ->
                item["tags"].asString.split(",").any { tag -> tag.trim().equals(query["hashtag"], true) }
            }, 1)
            "/add/show/wallpaper/" -> all.find { item -> item["id"].asString == query["id"] }?.let { item ->
                item.addProperty("view", item["view"].asInt + 1)
                "{}".toByteArray()
            }
            else -> File(dir, path).takeIf { f -> path.startsWith("/images/") && f.isFile }?.readBytes()
        }
        if (body == null) it.sendResponseHeaders(404, -1)
        else {
            it.sendResponseHeaders(200, body.size.toLong())
            it.responseBody.write(body)
        }
    }

    private fun page(data: List<JsonObject>, lastPage: Int) = JsonObject().apply {
        addProperty("last_page", lastPage)
        add("data", JsonArray().apply {
            data.forEach { item ->
                add(item.deepCopy().apply { addProperty("image", "http://localhost:${server.address.port}/images/" + item["image"].asString) })
            }
        })
    }.toString().toByteArray()
}
