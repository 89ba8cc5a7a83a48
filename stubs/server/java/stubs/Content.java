/*
 * Part of the stand-in for the bank's servers, for running and testing the app on this machine.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The bank's content blocks as the app's RequestClient fetches them: GET
 * rest/api/content/v1/{orgcode}/content?url=ADDRESS gives the block seeded under that address
 * (seed key "content", "blocks"), its HTML as the item's bytes, its address on this server as the
 * base of its links and the bank's organization as its fsid; GET content/pages/{name} serves the
 * seeded pages that the blocks link to.
 */
class Content {
    private final StandInServer server;
    private final JsonObject blocks;
    private final JsonObject pages;

    Content(StandInServer server) {
        this.server = server;
        JsonObject seed = server.seed.getAsJsonObject("content");
        blocks = seed.getAsJsonObject("blocks");
        pages = seed.getAsJsonObject("pages");
        server.route("GET", "rest/api/content/v1/([^/]+)/content", server.withOrg(this::block));
        server.route("GET", "content/pages/([^/]+)", this::page);
    }

    private void block(Exchange ex) throws IOException {
        String address = ex.query("url");
        if (address == null || !blocks.has(address)) {
            ex.error(404, "content", 404, "No content at " + address + ".");
            return;
        }
        // "{server}" in a link stands for this server's own address.
        JsonObject block = JsonParser.parseString(blocks.get(address).toString().replace("{server}", server.url()))
                .getAsJsonObject();
        JsonArray data = new JsonArray();
        for (byte b : block.remove("html").getAsString().getBytes(StandardCharsets.UTF_8)) {
            data.add(b);
        }
        block.add("data", data);
        block.addProperty("url", server.url() + "content/pages/");
        block.addProperty("fsid", ex.path(1));
        ex.send(200, block);
    }

    private void page(Exchange ex) throws IOException {
        String name = ex.path(1);
        if (!pages.has(name)) {
            ex.sendText(404, "No such page.");
            return;
        }
        ex.sendText(200, pages.get(name).getAsString());
    }
}
