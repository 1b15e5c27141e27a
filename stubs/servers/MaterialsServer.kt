// Stands in for the LUT filter materials service behind RequestModel.BASE_URL (GetChildCategory,
// GetFiles) and the LUT zips it links to: an HTTP server on 127.0.0.1 serving the categories and
// filters of its data file (stubs/servers/materials.json, or -Dmaterials.data=<path>). Each
// filter's 512x512 LUT (8x8 tiles of 64x64) is made from the colour matrix and offset in the data;
// /luts/<name>--v1.zip holds <name>.png as its first entry, /luts/<name>.png is the LUT itself;
// a filter's cover is a colour sweep (/previews/original.png), its preview that sweep filtered.
// A filter marked "zip_removed" is listed, but its zip answers 404.
package servers

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

object MaterialsServer {
    /** The lib_net setting that points RequestModel's host (filters.example) at this server. */
    const val URL_PROPERTY = "lib_net.baseUrl.filters.example"

    /** How many LUT zips were sent whole. */
    val zipDownloads = AtomicInteger()
    private var base: String? = null

    /** Starts the server once per class loader, sets URL_PROPERTY and returns its address. */
    @JvmStatic
    @Synchronized
    fun start(): String = base ?: run {
        val data = JSON.parseObject(File(System.getProperty("materials.data") ?: "stubs/servers/materials.json").readText())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val url = "http://127.0.0.1:${server.address.port}"
        server.createContext("/") { ex -> try { handle(ex, data, url) } finally { ex.close() } }
        server.start()
        System.setProperty(URL_PROPERTY, "$url/api/v1/")
        base = url
        url
    }

    private fun handle(ex: HttpExchange, data: JSONObject, url: String) {
        val path = ex.requestURI.path
        val query = (ex.requestURI.rawQuery ?: "").split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val filters = data.getJSONArray("filters").map { it as JSONObject }
        fun lut(name: String) = filters.firstOrNull { it.getString("material_name") == name }
        when {
            path.endsWith("/GetChildCategory") -> json(ex, data.getJSONArray("categories").map { it as JSONObject }
                .filter { it.getString("parent") == query["category_id"] }
                .map { c ->
                    val first = filters.firstOrNull { it.getString("category") == c.getString("_id") }
                    JSONObject(mapOf("_id" to c.getString("_id"), "category_name" to c.getString("category_name"),
                        "cover" to (first?.let { "$url/previews/${it.getString("material_name")}.png" } ?: "")))
                })
            path.endsWith("/GetFiles") -> {
                val size = query["pageSize"]?.toIntOrNull() ?: 20
                val index = query["pageIndex"]?.toIntOrNull() ?: 1
                json(ex, filters.filter { it.getString("category") == query["category_id"] }
                    .drop((index - 1) * size).take(size).map { f ->
                        val name = f.getString("material_name")
                        JSONObject(mapOf("_id" to f.getString("_id"), "material_name" to name,
                            "material_alias" to f.getString("material_alias"), "cover" to "$url/previews/original.png",
                            "preview" to "$url/previews/$name.png", "zip_path" to "$url/luts/$name--v1.zip"))
                    })
            }
            path.startsWith("/luts/") && path.endsWith("--v1.zip") && lut(path.substring(6).substringBefore("--"))
                ?.getBooleanValue("zip_removed") == false -> {
                val name = path.substring(6).substringBefore("--")
                val zip = ByteArrayOutputStream()
                ZipOutputStream(zip).use { it.putNextEntry(ZipEntry("$name.png")); it.write(png(lut(name)!!)); it.closeEntry() }
                val bytes = zip.toByteArray()
                // "Range: bytes=a-b" gets that part (206); a whole zip sent counts as a download
                val range = Regex("bytes=(\\d+)-(\\d*)").find(ex.requestHeaders.getFirst("Range") ?: "")
                val from = range?.groupValues?.get(1)?.toInt() ?: 0
                val to = range?.groupValues?.get(2)?.toIntOrNull()?.coerceAtMost(bytes.size - 1) ?: (bytes.size - 1)
                if (from == 0 && to == bytes.size - 1) zipDownloads.incrementAndGet()
                if (range != null) ex.responseHeaders.add("Content-Range", "bytes $from-$to/${bytes.size}")
                send(ex, if (range != null) 206 else 200, "application/zip", bytes.copyOfRange(from, to + 1))
            }
            path.startsWith("/luts/") && path.endsWith(".png") && lut(path.substring(6).removeSuffix(".png")) != null ->
                send(ex, 200, "image/png", png(lut(path.substring(6).removeSuffix(".png"))!!))
            path == "/previews/original.png" -> send(ex, 200, "image/png", sample(null))
            path.startsWith("/previews/") && lut(path.substring(10).removeSuffix(".png")) != null ->
                send(ex, 200, "image/png", sample(lut(path.substring(10).removeSuffix(".png"))))
            else -> send(ex, 404, "text/plain", "not found".toByteArray())
        }
    }

    /** The LUT: tile (blue) and cell (red across, green down) give the input colour, mapped by matrix and offset. */
    private fun png(filter: JSONObject): ByteArray =
        image(512, 512, filter) { x, y -> floatArrayOf((x % 64) * 255f / 63, (y % 64) * 255f / 63, ((y / 64) * 8 + x / 64) * 255f / 63) }

    /** A colour sweep (the cover), or the sweep through a filter (its preview). */
    private fun sample(filter: JSONObject?): ByteArray =
        image(240, 160, filter) { x, y -> floatArrayOf(x * 255f / 239, y * 255f / 159, 255f - x * 255f / 239) }

    private fun image(w: Int, h: Int, filter: JSONObject?, colour: (Int, Int) -> FloatArray): ByteArray {
        val m = filter?.getJSONArray("matrix")?.map { (it as Number).toFloat() } ?: listOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f)
        val o = filter?.getJSONArray("offset")?.map { (it as Number).toFloat() } ?: listOf(0f, 0f, 0f)
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until h) for (x in 0 until w) {
            val rgb = colour(x, y)
            val out = (0..2).map { c -> (m[c * 3] * rgb[0] + m[c * 3 + 1] * rgb[1] + m[c * 3 + 2] * rgb[2] + o[c]).toInt().coerceIn(0, 255) }
            image.setRGB(x, y, (out[0] shl 16) or (out[1] shl 8) or out[2])
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun json(ex: HttpExchange, list: List<JSONObject>) =
        send(ex, 200, "application/json; charset=utf-8", JSONObject(mapOf("code" to 0, "data" to JSONArray(list))).toJSONString().toByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.write(body)
    }
}
