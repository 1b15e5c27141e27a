// Stands in for two outside services the app calls, as small HTTP servers on 127.0.0.1 that answer
// from their own data files, for tests and the start command:
// - the switch-key service (SwitchRequest/KeyService): switch_keys.json maps a request path to its
//   answer; the paths listed under "encrypted" are answered as the service does, AES/ECB (zero
//   padded) with the data file's "aes_key", in Base64.
// - the TianXing reverse geocoder (TianXingModel): places.json lists places with their
//   coordinates; "location=lng,lat" is answered with the nearest place, in TianXing's
//   {"code","msg","result"} form (code 200), or code 250 when the location is missing or invalid.
// start() sets the lib_net setting that points the code's base URL at the server.
package servers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

abstract class LocalServer(private val host: String, var dataFile: File) {
    private var server: HttpServer? = null

    abstract fun answer(path: String, query: Map<String, String>): String

    /** Starts once (later calls keep the running server) and returns its base URL. */
    @Synchronized
    fun start(): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also { s ->
            s.createContext("/") { respond(it) }
            s.start()
            server = s
        }
        val url = "http://127.0.0.1:${running.address.port}/"
        System.setProperty("lib_net.baseUrl.$host", url)
        return url
    }

    private fun respond(exchange: HttpExchange) {
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = try {
            answer(exchange.requestURI.path.trimStart('/'), query)
        } catch (e: NoSuchElementException) {
            null
        }
        val bytes = (body ?: "not found").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    protected fun data() = JSONObject(dataFile.readText())
}

object SwitchKeyServer : LocalServer("switch.example", File("stubs/servers/switch_keys.json")) {
    override fun answer(path: String, query: Map<String, String>): String {
        val data = data()
        val text = data.optJSONObject(path)?.toString() ?: throw NoSuchElementException(path)
        val encrypted = data.optJSONArray("encrypted") ?: JSONArray()
        if ((0 until encrypted.length()).none { encrypted.getString(it) == path }) return text
        val plain = text.toByteArray()
        val padded = plain.copyOf((plain.size + 15) / 16 * 16)
        val cipher = Cipher.getInstance("AES/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(data.getString("aes_key").toByteArray(), "AES"))
        return Base64.getEncoder().encodeToString(cipher.doFinal(padded))
    }
}

object GeocoderServer : LocalServer("apis.tianapi.com", File("stubs/servers/places.json")) {
    override fun answer(path: String, query: Map<String, String>): String {
        if (path != "geocoder/index") throw NoSuchElementException(path)
        val at = query["location"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull()?.takeIf { d -> d.isFinite() } }
        val places = data().getJSONArray("places")
        if (at == null || at.size != 2 || places.length() == 0) {
            return JSONObject().put("code", 250).put("msg", "location invalid").toString()
        }
        val (lng, lat) = at
        val nearest = (0 until places.length()).map { places.getJSONObject(it) }.minBy {
            val dLat = it.getDouble("lat") - lat
            val dLng = it.getDouble("lng") - lng
            dLat * dLat + dLng * dLng
        }
        return JSONObject().put("code", 200).put("msg", "success").put("result", nearest.getJSONObject("result")).toString()
    }
}
