// The Android part of the Maven build (run by exec-maven-plugin in generate-sources; JDK only):
// - copies the app's sources minus the files in the kept-out list to the folder both compilers read;
// - unpacks the classes of the AARs in target/aar/{main,test} into target/{classes,test-classes};
// - copies each AAR's res/ under target/android/res, rewritten so that aapt v1 accepts it;
// - runs aapt once for R.java, R.txt and the binary resource apk Robolectric reads;
// - writes an R class for every library package, with the final ids;
// - writes Robolectric's test_config.properties.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class AndroidResources {
    /**
     * Given to aapt twice: `readFrameworkAttrs` dumps it to learn which android: attributes exist,
     * and `aapt` passes it with -I when packaging.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * `copyRes` skips any res folder whose last qualifier is -vN with N above this. For example,
     * values-v30 and drawable-v31 are dropped, while values-v29 is kept.
     */
    static final int MAX_API = 29;
    /**
     * Set once at the top of `main`. Every other method resolves paths from them, so they must run
     * only after `main` has set them.
     */
    static Path base, target, android;
    /**
     * Filled from "--name value" argument pairs. The keys read are base, sources-out, kept-out,
     * package and extra-packages. The whole map is also hashed into the fingerprint, so changing
     * any argument forces a rebuild.
     */
    static Map<String, String> opts = new HashMap<>();
    /**
     * Filled by `readFrameworkAttrs` and read by both filters. It must therefore be filled before
     * the first `copyRes`.
     */
    static Set<String> frameworkAttrs = new HashSet<>();
    /**
     * Filled from every main AAR by `collectLibraryValues` before any file is rewritten. This lets
     * one library's layout use an attribute or macro declared by another.
     */
    static Set<String> libraryAttrs = new HashSet<>();
    static Map<String, String> macros = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Each option takes two array slots, and its first two characters are cut off: "--base /p"
        // gives base=/p. An odd number of arguments throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < args.length; i += 2) opts.put(args[i].substring(2), args[i + 1]);
        base = Paths.get(opts.get("base"));
        target = base.resolve("target");
        android = target.resolve("android");
        // Runs before the fingerprint check, so the source tree is rebuilt on every run, even when
        // the resources are up to date.
        copySources();
        Files.createDirectories(android);
        List<Path> mainAars = list(target.resolve("aar/main"), ".aar");
        List<Path> testAars = list(target.resolve("aar/test"), ".aar");
        String print = fingerprint(mainAars, testAars);
        Path printFile = android.resolve("fingerprint");
        // Both the packaged apk and a matching fingerprint are required. Because the fingerprint
        // is written only as the last step, a run that throws partway leaves the stored value
        // unequal to the new one, and the next build repeats everything.
        if (Files.exists(android.resolve("resources.ap_")) && Files.exists(printFile)
                && Files.readString(printFile).equals(print)) {
            System.out.println("Android resources: up to date");
            return;
        }
        unpackClasses(mainAars, target.resolve("classes"), android.resolve(".aar-classes"));
        unpackClasses(testAars, target.resolve("test-classes"), android.resolve(".aar-test-classes"));
        readFrameworkAttrs();
        Path res = android.resolve("res");
        // Wiped so that resources and assets of an AAR removed since the last run do not linger.
        deleteTree(res);
        deleteTree(android.resolve("assets"));
        Files.createDirectories(android.resolve("assets"));
        // The TreeMap orders packages. The LinkedHashSet merges the R.txt lines of AARs that
        // declare the same package, so a line seen twice is emitted once.
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        List<Path> resDirs = new ArrayList<>();
        List<ZipFile> zips = new ArrayList<>();
        // All archives are opened and scanned by `collectLibraryValues` first. Only then does
        // `copyRes` use the complete macro and attribute tables for every AAR.
        for (Path aar : mainAars) zips.add(new ZipFile(aar.toFile()));
        for (ZipFile zip : zips) collectLibraryValues(zip);
        for (int i = 0; i < mainAars.size(); i++) {
            ZipFile zip = zips.get(i);
            // Each AAR gets its own res folder named after the file. For example, foo-1.0.aar goes
            // to target/android/res/foo-1.0.
            String name = mainAars.get(i).getFileName().toString().replaceFirst("\\.aar$", "");
            Path out = res.resolve(name);
            // Only folders that received at least one res/ file become -S arguments for aapt.
            if (copyRes(zip, out)) resDirs.add(out);
            ZipEntry manifest = zip.getEntry("AndroidManifest.xml"), rtxt = zip.getEntry("R.txt");
            // Only AARs with both a manifest and an R.txt get a generated R class. The package is
            // taken from the first package="..." in the manifest.
            if (manifest != null && rtxt != null) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip, manifest));
                if (m.find()) libSymbols.computeIfAbsent(m.group(1), k -> new LinkedHashSet<>())
                        .addAll(Arrays.asList(read(zip, rtxt).split("\n")));
            }
            zip.close();
        }
        // Must come before `writeLibraryR`, which reads the R.txt that aapt writes through
        // --output-text-symbols.
        aapt(resDirs);
        writeLibraryR(libSymbols);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + opts.get("package") + "\n");
        Files.writeString(printFile, print);
    }

    // The build reads src/main/java and stubs/android less the kept-out files; the list only shrinks.
    static void copySources() throws IOException {
        Path out = Paths.get(opts.get("sources-out"));
        Set<String> keptOut = new HashSet<>();
        Path list = Paths.get(opts.get("kept-out"));
        // A missing list file means nothing is kept out. Lines are trimmed after the # check, so
        // an indented "#" line counts as a path.
        if (Files.exists(list))
            for (String line : Files.readAllLines(list))
                if (!line.isBlank() && !line.startsWith("#")) keptOut.add(line.trim());
        // The output is cleared first, so files deleted from the sources, or newly added to the
        // kept-out list, disappear from the build.
        deleteTree(out);
        int copied = 0;
        for (String dir : new String[] {"src/main/java", "stubs/android"}) {
            Path root = base.resolve(dir);
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    // Kept-out entries are matched against this base-relative path with forward
                    // slashes, such as "src/main/java/a/B.java".
                    String rel = base.relativize(p).toString().replace('\\', '/');
                    if (keptOut.contains(rel)) continue;
                    // Both roots are flattened into one tree. A path present under both makes the
                    // second `Files.copy` throw FileAlreadyExistsException, because no
                    // REPLACE_EXISTING is given.
                    Path dest = out.resolve(root.relativize(p));
                    Files.createDirectories(dest.getParent());
                    Files.copy(p, dest, StandardCopyOption.COPY_ATTRIBUTES);
                    copied++;
                }
            }
        }
        System.out.println("Sources in the build: " + copied + " files, " + keptOut.size() + " kept out");
    }

    /**
     * The digest covers each input's path, size and modification time, not its contents. A missing
     * file contributes only its path, so its appearing later changes the result. The tool's own
     * source is included, so editing this program forces a rebuild. The result is 64 hex
     * characters.
     */
    static String fingerprint(List<Path> mainAars, List<Path> testAars) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> inputs = new ArrayList<>(mainAars);
        inputs.addAll(testAars);
        inputs.add(base.resolve("src/main/AndroidManifest.xml"));
        inputs.add(base.resolve("tools/AndroidResources.java"));
        for (String dir : new String[] {"src/main/res", "src/main/assets"})
            if (Files.isDirectory(base.resolve(dir)))
                try (Stream<Path> files = Files.walk(base.resolve(dir))) {
                    files.filter(Files::isRegularFile).sorted().forEach(inputs::add);
                }
        for (Path p : inputs) {
            md.update(p.toString().getBytes(StandardCharsets.UTF_8));
            if (Files.exists(p)) md.update((Files.size(p) + ":" + Files.getLastModifiedTime(p)).getBytes());
        }
        // Copied into a TreeMap so that the argument order cannot change the digest.
        md.update(new TreeMap<>(opts).toString().getBytes());
        return HexFormat.of().formatHex(md.digest());
    }

    static void unpackClasses(List<Path> aars, Path dest, Path record) throws IOException {
        // Every class file written by the previous run is deleted first, so classes of a removed
        // AAR do not survive in the output folder.
        if (Files.exists(record))
            for (String f : Files.readAllLines(record)) Files.deleteIfExists(dest.resolve(f));
        List<String> written = new ArrayList<>();
        for (Path aar : aars)
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Reads the AAR's classes.jar and any jar under libs/. Because `list` sorts
                    // the AARs and copying uses REPLACE_EXISTING, a class present in two AARs ends
                    // up as the copy from the later one.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                                // Directories and META-INF entries are skipped, except Kotlin
                                // module files.
                                if (c.isDirectory() || (c.getName().startsWith("META-INF/") && !c.getName().endsWith(".kotlin_module"))) continue;
                                Path out = dest.resolve(c.getName());
                                Files.createDirectories(out.getParent());
                                Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                                written.add(c.getName());
                            }
                        }
                    }
                }
            }
        Files.createDirectories(record.getParent());
        // The record is written even when empty, so the next run's cleanup knows nothing is left
        // to remove.
        Files.write(record, written);
    }

    static void readFrameworkAttrs() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Only attribute specs whose flags field is exactly this value are collected.
        Pattern spec = Pattern.compile("spec resource 0x\\S+ android:attr/(\\S+): flags=0x40000000");
        // stderr is merged into this stream, so reading one pipe is enough. An empty or failed
        // dump leaves the set empty. `filterXml` would then move or drop every android: attribute.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) frameworkAttrs.add(m.group(1));
            }
        }
        p.waitFor();
    }

    // Macros and declared attrs of all libraries, read before any file is rewritten.
    static void collectLibraryValues(ZipFile zip) throws IOException {
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        // Counts only attributes declared with a format= in the same tag and with no namespace
        // prefix, so references like `android:foo` are not collected.
        Pattern attr = Pattern.compile("<attr name=\"([^\":]+)\"[^>]*format=");
        for (ZipEntry e : Collections.list(zip.entries())) {
            // Only XML files directly inside a values folder qualify, such as
            // res/values-night/colors.xml. When two AARs define the same macro, the later one
            // wins.
            if (!e.getName().matches("res/values[^/]*/[^/]+\\.xml")) continue;
            String s = read(zip, e);
            for (Matcher m = macro.matcher(s); m.find(); ) macros.put(m.group(1), m.group(2).trim());
            for (Matcher m = attr.matcher(s); m.find(); ) libraryAttrs.add(m.group(1));
        }
    }

    static boolean copyRes(ZipFile zip, Path out) throws Exception {
        boolean any = false;
        for (ZipEntry e : Collections.list(zip.entries())) {
            String n = e.getName();
            if (e.isDirectory()) continue;
            // Assets from all AARs share one folder, and a later AAR overwrites a same-named file.
            if (n.startsWith("assets/")) {
                Path dest = android.resolve(n);
                Files.createDirectories(dest.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                }
                continue;
            }
            if (!n.startsWith("res/")) continue;
            // For res/drawable-v31/x.xml, folder is drawable-v31. The version regex is anchored at
            // the end, so only a final -vN qualifier is tested.
            String folder = n.split("/")[1];
            Matcher v = Pattern.compile("-v(\\d+)$").matcher(folder);
            if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) continue;
            Path dest = out.resolve(n.substring(4));
            Files.createDirectories(dest.getParent());
            any = true;
            if (!n.endsWith(".xml")) {
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
                }
                continue;
            }
            // XML is rewritten as text: values files and all other resource folders go through
            // different filters.
            String s = read(zip, e);
            s = folder.startsWith("values") ? filterValues(s) : filterXml(s);
            Files.writeString(dest, s);
            // Runs after the file is written, because `extractInline` parses it from disk and
            // rewrites it in place.
            if (s.contains("aapt:attr")) extractInline(dest);
        }
        return any;
    }

    static String expandMacros(String s) {
        // Up to five passes resolve macros defined through other macros. For example, @macro/a is
        // replaced by "@macro/b" and then by b's value. An unknown name becomes @null. Anything
        // still left after five passes stays as written.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
            StringBuilder b = new StringBuilder();
            while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
            m.appendTail(b);
            s = b.toString();
        }
        return s;
    }

    static String filterValues(String s) {
        // Definitions are removed here, since their values were already gathered by
        // `collectLibraryValues` and are inlined by `expandMacros`.
        s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
        s = expandMacros(s);
        // The three rewrites express ids and percentage dimens in the generic `<item type=...>`
        // form.
        s = s.replaceAll("<id name=(\"[^\"]+\")\\s*/>", "<item type=\"id\" name=$1/>");
        s = s.replaceAll("<id name=(\"[^\"]+\")\\s*>([^<]*)</id>", "<item type=\"id\" name=$1>$2</item>");
        s = s.replaceAll("<dimen name=(\"[^\"]+\")>([^<]*%)</dimen>", "<item type=\"dimen\" name=$1>$2</item>");
        // A style item setting an android: attribute missing from the framework dump is deleted
        // with its value. Self-closing items do not match this pattern and are left as they are.
        Matcher item = Pattern.compile("<item name=\"android:([A-Za-z_]+)\"[^>]*>[^<]*</item>").matcher(s);
        StringBuilder b = new StringBuilder();
        while (item.find())
            item.appendReplacement(b, Matcher.quoteReplacement(frameworkAttrs.contains(item.group(1)) ? item.group() : ""));
        item.appendTail(b);
        s = b.toString();
        Matcher block = Pattern.compile("(?s)(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)").matcher(s);
        b = new StringBuilder();
        Set<String> unknown = new TreeSet<>();
        while (block.find()) {
            // Inside each declare-styleable, only the first occurrence of an attribute name is
            // kept. A known android: attribute is cut down to a bare reference with no format or
            // enum body. An unknown one becomes android_<name> and is collected for a declaration.
            Matcher a = Pattern.compile("(?s)<attr\\s[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block.group(2));
            StringBuilder body = new StringBuilder();
            Set<String> seen = new HashSet<>();
            while (a.find()) {
                String name = a.group(1), text = a.group();
                if (!seen.add(name)) text = "";
                else if (name.startsWith("android:")) {
                    String bare = name.substring(8);
                    if (frameworkAttrs.contains(bare)) text = "<attr name=\"" + name + "\"/>";
                    else { unknown.add(bare); text = "<attr name=\"android_" + bare + "\"/>"; }
                }
                a.appendReplacement(body, Matcher.quoteReplacement(text));
            }
            a.appendTail(body);
            block.appendReplacement(b, Matcher.quoteReplacement(block.group(1) + body + block.group(3)));
        }
        block.appendTail(b);
        s = b.toString();
        // Each unknown name is declared once per file, with a broad format list, just before the
        // first closing `</resources>` tag. Without that declaration, the renamed styleable entry
        // would reference an undefined attribute.
        if (!unknown.isEmpty()) {
            String defs = unknown.stream().map(u -> "<attr name=\"android_" + u
                    + "\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>")
                    .collect(Collectors.joining());
            s = s.replaceFirst("</resources>", Matcher.quoteReplacement(defs) + "</resources>");
        }
        return s;
    }

    // Layouts, drawables, colours…: forward @id references, macros, and android: attributes that
    // API 29 lacks (moved to the library's own attr of that name, or dropped).
    static String filterXml(String s) {
        // Turning "@id/x" into "@+id/x" creates the id wherever it is referenced, so the file no
        // longer depends on it being declared elsewhere.
        s = expandMacros(s).replace("\"@id/", "\"@+id/");
        Matcher m = Pattern.compile("\\sandroid:([A-Za-z_]+)=\"[^\"]*\"").matcher(s);
        StringBuilder b = new StringBuilder();
        boolean usesApp = false;
        while (m.find()) {
            String name = m.group(1), text = m.group();
            // The framework check comes first, so an attribute the framework knows stays android:
            // even if a library declares the same name. Only library-declared names move to app:.
            // All others are removed, together with their leading whitespace.
            if (!frameworkAttrs.contains(name)) {
                if (libraryAttrs.contains(name)) { text = text.replace("android:", "app:"); usesApp = true; }
                else text = "";
            }
            m.appendReplacement(b, Matcher.quoteReplacement(text));
        }
        m.appendTail(b);
        s = b.toString();
        if (usesApp && !s.contains("xmlns:app=")) {
            // The root tag is searched for with the XML declaration cut off, and offset adds the
            // cut length back. For `<?xml version="1.0"?><shape>`, offset is 21 and end(1) is 6,
            // so the namespace goes in at 27, right after "shape".
            Matcher root = Pattern.compile("<([A-Za-z][^\\s>/]*)(\\s|>|/)").matcher(s.replaceFirst("^<\\?xml[^>]*\\?>", ""));
            int offset = s.startsWith("<?xml") ? s.indexOf("?>") + 2 : 0;
            if (root.find()) {
                int at = offset + root.end(1);
                s = s.substring(0, at) + " xmlns:app=\"http://schemas.android.com/apk/res-auto\"" + s.substring(at);
            }
        }
        return s;
    }

    // aapt2's inline <aapt:attr> resources become files of their own, as aapt2 writes them.
    static void extractInline(Path file) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(file.toFile());
        String stem = file.getFileName().toString().replaceFirst("\\.xml$", "");
        NodeList inline = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        int count = 0;
        // The NodeList is live and shrinks as each element is removed, which ends the loop. Taking
        // the last match first extracts a nested aapt:attr, which follows its enclosing one in
        // document order, before its ancestor. The ancestor's copy then already holds a reference.
        while (inline.getLength() > 0) {
            Element attr = (Element) inline.item(inline.getLength() - 1);
            Element child = null;
            for (Node n = attr.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element) child = (Element) n;
            String type = switch (child.getLocalName()) {
                case "objectAnimator", "set", "animator", "propertyValuesHolder" -> "animator";
                case "pathInterpolator", "linearInterpolator" -> "interpolator";
                default -> "drawable";
            };
            // Names are numbered in extraction order: avd.xml yields avd__0, avd__1 and so on.
            String name = stem + "__" + count++;
            Document out = f.newDocumentBuilder().newDocument();
            Element copy = (Element) out.importNode(child, true);
            // The root's xmlns declarations are copied onto the extracted element so its prefixes
            // still resolve in the new file.
            NamedNodeMap rootAttrs = doc.getDocumentElement().getAttributes();
            for (int i = 0; i < rootAttrs.getLength(); i++) {
                Attr a = (Attr) rootAttrs.item(i);
                if (a.getName().startsWith("xmlns:"))
                    copy.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getName(), a.getValue());
            }
            out.appendChild(copy);
            // The source folder's qualifiers are kept. For example, an objectAnimator inside
            // drawable-v21/avd.xml goes to animator-v21/avd__0.xml.
            String qualifiers = file.getParent().getFileName().toString().replaceFirst("^[^-]*", "");
            Path dest = file.getParent().getParent().resolve(type + qualifiers).resolve(name + ".xml");
            Files.createDirectories(dest.getParent());
            write(out, dest);
            ((Element) attr.getParentNode()).setAttribute(attr.getAttribute("name"), "@" + type + "/" + name);
            attr.getParentNode().removeChild(attr);
            if (Files.readString(dest).contains("aapt:attr")) extractInline(dest);
        }
        write(doc, file);
    }

    static void write(Document doc, Path dest) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(doc), new StreamResult(dest.toFile()));
    }

    static void aapt(List<Path> resDirs) throws Exception {
        Path gen = target.resolve("generated-sources/aapt");
        // Cleared each run so R files of packages that are gone do not remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "--output-text-symbols", android.toString(),
                "-F", android.resolve("resources.ap_").toString(), "-A", android.resolve("assets").toString()));
        if (opts.containsKey("extra-packages")) cmd.addAll(List.of("--extra-packages", opts.get("extra-packages")));
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        // Library folders are sorted, after the app's own src/main/res, so the argument order is
        // the same on every run.
        Collections.sort(resDirs);
        for (Path d : resDirs) cmd.addAll(List.of("-S", d.toString()));
        // The full command line is saved for running aapt by hand. A non-zero exit stops the
        // build, and aapt's output appears on the console.
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed (see above)");
    }

    static void writeLibraryR(Map<String, Set<String>> libSymbols) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            // R.txt lines look like "int id foo 0x7f0a0001" and are keyed as "id foo". The limit
            // of four keeps an int[] value such as "{ 0x7f01, 0x7f02 }" in one piece.
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[3]);
        }
        // The app's own package and the extra packages are skipped here, leaving their R classes
        // to the aapt run.
        Set<String> own = new HashSet<>(List.of(opts.get("package")));
        if (opts.containsKey("extra-packages")) own.addAll(List.of(opts.get("extra-packages").split(":")));
        Path gen = target.resolve("generated-sources/aapt");
        for (Map.Entry<String, Set<String>> e : libSymbols.entrySet()) {
            if (own.contains(e.getKey())) continue;
            Map<String, List<String>> byType = new TreeMap<>();
            for (String line : e.getValue()) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                // A library symbol absent from the merged R.txt gets 0, or an empty array for
                // int[]. Fields are emitted as non-final statics.
                String value = values.getOrDefault(p[1] + " " + p[2], p[0].equals("int[]") ? "{ }" : "0");
                byType.computeIfAbsent(p[1], k -> new ArrayList<>())
                        .add("    public static " + p[0] + " " + p[2] + " = " + value + ";");
            }
            StringBuilder b = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            // The TreeMap writes one nested class per resource type, in alphabetical order.
            for (Map.Entry<String, List<String>> t : byType.entrySet())
                b.append("  public static final class ").append(t.getKey()).append(" {\n")
                        .append(String.join("\n", t.getValue())).append("\n  }\n");
            Path dest = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(dest.getParent());
            Files.writeString(dest, b.append("}\n"));
        }
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        // A missing folder gives an empty list. Sorting by path fixes the AAR order that later
        // overwrites depend on.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static String read(ZipFile zip, ZipEntry e) throws IOException {
        try (InputStream in = zip.getInputStream(e)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order deletes children before their parent directories, as
            // `Files.delete` requires.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
