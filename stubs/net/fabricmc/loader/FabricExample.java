// Example playing Fabric's part: loads the language, calls fabric.mod.json's client entrypoint, reloads the
// resources (a pack folder given as argument before the classpath) and prints the translated description.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1074;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3300;

public final class FabricExample {
    public static void main(String[] args) throws Exception {
        ClassLoader loader = FabricExample.class.getClassLoader();
        class_3300 manager = id -> {
            String name = "assets/" + id.namespace() + "/" + id.path();
            Path file = Path.of(args.length > 0 ? args[0] : "", name);
            return args.length > 0 && Files.exists(file) ? Optional.of(() -> Files.newInputStream(file))
                : Optional.ofNullable(loader.getResource(name)).map(url -> url::openStream);
        };
        Gson gson = new Gson();
        JsonObject mod = gson.fromJson(new InputStreamReader(loader.getResourceAsStream("fabric.mod.json")), JsonObject.class);
        String id = mod.get("id").getAsString();
        var lang = manager.method_14486(class_2960.method_60654(id + ":lang/en_us.json")).orElseThrow();
        class_1074.language = gson.fromJson(new InputStreamReader(lang.method_14482()), new TypeToken<Map<String, String>>() { });
        // Only the first client entrypoint is called, and only in Class::method form on a static
        // method; Fabric Loader calls every listed client entrypoint and also accepts a plain
        // class name.
        String[] entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString().split("::");
        Class.forName(entrypoint[0]).getMethod(entrypoint[1]).invoke(null);
        ResourceManagerHelper.get(class_3264.field_14188).reload(manager);
        System.out.println(class_1074.method_4662("modmenu.descriptionTranslation." + id));
    }
}
