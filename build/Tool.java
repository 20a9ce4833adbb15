/*
 * Builds the app's compiled resources and R classes from the AAR lists in the target dir. main
 * reads the main and test lists and adds jetified copies of support-library AARs. It unpacks each
 * AAR's jars into classes or test-classes, and its res, R.txt and manifest into target/aar; a
 * stamp of both lists and this file's modification time skips the unpack and res rewrite when
 * nothing changed. Then aapt runs, a per-library R is written from aapt's symbol table, and javac
 * compiles the generated R unless a hash stamp matches. This order is required: each step reads
 * what the one before it wrote.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The Android build's resource step for Maven, JDK only: unpacks each AAR's classes onto the class
 * path, prepares its res/ for Debian's aapt (v1), runs aapt over the app's and the libraries' res,
 * and writes the R classes (the app's, one per library package, and the full R for the packages
 * that read Material attributes through their own R).
 * Args: basedir targetdir framework-res.apk
 */
public class Tool {
    /**
     * Packages given a copy of the app's whole R, with only the package line changed, instead of
     * an R built from their own R.txt.
     */
    static final List<String> FULL_R_PACKAGES = List.of("com.rajat.pdfviewer", "com.razorpay");

    public static void main(String[] args) throws Exception {
        // Arguments are positional: basedir, target dir, then the framework APK that aapt gets as
        // -I.
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String framework = args[2];
        // Copied into an ArrayList because readList may return an immutable List.of(), which
        // addAll would reject.
        List<Path> mainAars = new ArrayList<>(readList(target.resolve("aars-main.txt")));
        mainAars.addAll(jetify(target.resolve("jetifier")));
        List<Path> testAars = readList(target.resolve("aars-test.txt"));
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path work = target.resolve("aar");
        // Editing either list or this file changes the stamp and forces a full unpack.
        String stamp = mainAars + "|" + testAars + "|" + Files.getLastModifiedTime(base.resolve("build/Tool.java"));
        Path stampFile = work.resolve("stamp");
        // Also fresh when classes/androidx is missing, so cleaning target/classes alone unpacks
        // the jars again even if the stamp still matches.
        boolean fresh = !(Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.isDirectory(classes.resolve("androidx")));
        Map<String, Path> libRTxt = new LinkedHashMap<>();
        List<Path> libRes = new ArrayList<>();
        // Wiping work first keeps files of AARs no longer listed, and res rewritten earlier, out
        // of this run.
        if (fresh) deleteTree(work);
        for (Path aar : mainAars) {
            // Each AAR's dir is its file name without .aar, so two AARs with the same file name
            // share one dir.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = work.resolve(name);
            if (fresh) unpack(aar, dir, classes);
            // Runs on every build, fresh or not, reading the manifests left by an earlier unpack
            // so libRTxt and libRes are rebuilt each time; a package seen twice keeps the later
            // AAR's R.txt.
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (Files.exists(dir.resolve("R.txt")) && pkg != null) libRTxt.put(pkg, dir.resolve("R.txt"));
            if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
        }
        for (Path aar : testAars) {
            // Test AARs contribute classes only; their res never reaches aapt.
            if (fresh) unpack(aar, work.resolve("test-" + aar.getFileName()), testClasses);
        }
        if (fresh) {
            // Only on a fresh unpack, because the rewrite edits the unpacked XML in place and
            // later runs reuse the edited files.
            rewriteLibraryRes(libRes, work.resolve("_ids/res"));
            // Written last: if anything above throws, work has been wiped and holds no stamp, so
            // the next run is fresh again.
            Files.writeString(stampFile, stamp);
        }
        // aapt: the app's res first (its values win), then the pre-declared ids, then the libraries.
        Path gen = target.resolve("generated-sources/r");
        // Cleared each run so an R.java of a package that is gone is not compiled.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(symbols);
        // -m puts R.java under package dirs in gen, -I supplies the android: resources, and
        // --output-text-symbols writes the R.txt that writeLibraryRClasses reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        // Assets are passed only when the dir exists.
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        }
        cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        // _ids/res comes from rewriteLibraryRes and declares every id the libraries reference.
        cmd.addAll(List.of("-S", work.resolve("_ids/res").toString()));
        for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
        // Merging stderr into stdout lets the one reader below drain both, so aapt cannot block on
        // an unread pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // aapt's many warnings of the libraries' untranslated strings are left out.
            out.lines().filter(l -> !l.contains("warning:") && !l.startsWith("    ")).forEach(System.out::println);
        }
        // waitFor comes only after the output has been read to its end.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Needs aapt's R.txt and the app's R.java, so it must follow a successful aapt run.
        writeLibraryRClasses(symbols.resolve("R.txt"), libRTxt, gen);
        compileR(gen, classes, target.resolve("r-stamp"));
    }

    /**
     * Compiles the R classes straight into target/classes: the first commit's old copy of R.java
     * stays in src/main/java, out of the build, under the same name as the app's R.
     */
    static void compileR(Path gen, Path classes, Path stampFile) throws Exception {
        // Sorted so the hash below does not depend on the walk order.
        List<Path> sources;
        try (Stream<Path> s = Files.walk(gen)) {
            sources = s.filter(f -> f.toString().endsWith(".java")).sorted().collect(Collectors.toList());
        }
        StringBuilder h = new StringBuilder();
        // Each file adds its path, size and content hash; the next line folds the whole string
        // into one hex int.
        for (Path f : sources) h.append(f).append(Files.size(f)).append(Files.readString(f).hashCode());
        String stamp = Integer.toHexString(h.toString().hashCode());
        // Skipped only when the hash matches and the app's R.class is still in classes.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(classes.resolve("com/renrira/ssms/R.class"))) return;
        // No class path is given, so the R sources must compile on their own; -implicit:none keeps
        // javac from writing classes for other sources it finds.
        List<String> args = new ArrayList<>(List.of("-d", classes.toString(), "--release", "17", "-nowarn", "-implicit:none"));
        for (Path f : sources) args.add(f.toString());
        // getSystemJavaCompiler returns null on a runtime without javac, so this step needs a JDK.
        int rc = javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0]));
        if (rc != 0) throw new IllegalStateException("javac of R failed");
        // Stored only after javac succeeded, so a failed compile is retried next run.
        Files.writeString(stampFile, stamp);
    }

    /**
     * The AARs of the old support library that the pom copies into dir, rewritten to AndroidX by
     * the jetifier (its jars copied beside them) into dir/androidx, once.
     */
    static List<Path> jetify(Path dir) throws Exception {
        // Returns dir/androidx/<name> for every .aar in dir, in name order, whether it was made
        // now or earlier.
        List<Path> out = new ArrayList<>();
        // No jetifier dir means no extra AARs.
        if (!Files.isDirectory(dir)) return out;
        List<Path> files;
        try (Stream<Path> s = Files.list(dir)) { files = s.sorted().collect(Collectors.toList()); }
        List<java.net.URL> jars = new ArrayList<>();
        for (Path f : files) if (f.toString().endsWith(".jar")) jars.add(f.toUri().toURL());
        // Every jar in dir goes on one loader whose parent is the platform loader, so the jetifier
        // and all its dependencies must be among those jars.
        ClassLoader cl = new java.net.URLClassLoader(jars.toArray(new java.net.URL[0]), ClassLoader.getPlatformClassLoader());
        String p = "com.android.tools.build.jetifier.";
        for (Path aar : files) {
            if (!aar.toString().endsWith(".aar")) continue;
            Path to = dir.resolve("androidx").resolve(aar.getFileName());
            out.add(to);
            // An existing output is kept, so each AAR is jetified once.
            if (Files.exists(to)) continue;
            Files.createDirectories(to.getParent());
            // The jetifier classes are reached by reflection since they are only on this loader,
            // not on the tool's class path.
            Class<?> parser = cl.loadClass(p + "core.config.ConfigParser"), processor = cl.loadClass(p + "processor.Processor");
            // INSTANCE is the parser's singleton; the default config it loads drives the
            // processor.
            Object config = parser.getMethod("loadDefaultConfig").invoke(parser.getField("INSTANCE").get(null));
            Object companion = processor.getField("Companion").get(null);
            Object jetifier = companion.getClass().getMethod("createProcessor3", cl.loadClass(p + "core.config.Config"), boolean.class,
                    boolean.class, boolean.class, boolean.class, boolean.class, String.class).invoke(companion, config, false, false, true, false, false, null);
            // One mapping from the source AAR to its androidx output, transformed on its own.
            Object mapping = cl.loadClass(p + "processor.FileMapping").getConstructor(File.class, File.class).newInstance(aar.toFile(), to.toFile());
            processor.getMethod("transform", Set.class, boolean.class).invoke(jetifier, Set.of(mapping), false);
        }
        return out;
    }

    /**
     * A missing or blank file gives an empty immutable list; otherwise entries are split on the
     * platform path separator, ':' or ';', and only the whole text is trimmed.
     */
    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /**
     * Jars go straight into classesOut, shared by all AARs, so a later AAR overwrites an equal
     * path from an earlier one; res/, R.txt and the manifest go into dir; every other entry is
     * dropped.
     */
    static void unpack(Path aar, Path dir, Path classesOut) throws IOException {
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = zip.getInputStream(e)) { unzipClasses(in, classesOut); }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path out = dir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
    }

    static void unzipClasses(InputStream jar, Path out) throws IOException {
        // zin is not closed here; the caller's try closes the stream under it.
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // && binds tighter than ||, so the entries skipped are directories, META-INF .SF
            // signature files and any module-info.class.
            if (e.isDirectory() || n.startsWith("META-INF/") && n.endsWith(".SF") || n.endsWith("module-info.class")) continue;
            Path f = out.resolve(n);
            Files.createDirectories(f.getParent());
            // Files.copy reads only the current entry, since the stream reports its end at each
            // entry's end.
            Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Returns the first package="..." value found by the regex, or null when the manifest or the
     * attribute is missing.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Rewrites what aapt v1 rejects in library res (see shared/BUILD.md), in place. */
    static void rewriteLibraryRes(List<Path> resDirs, Path idsRes) throws IOException {
        // Matches a -vN qualifier that ends the name or is followed by another qualifier:
        // values-v31 gives 31, layout-sw600dp-v13 gives 13.
        Pattern version = Pattern.compile("-v(\\d+)(-|$)");
        List<Path> xmls = new ArrayList<>();
        for (Path res : resDirs) {
            try (DirectoryStream<Path> folders = Files.newDirectoryStream(res)) {
                for (Path folder : folders) {
                    Matcher m = version.matcher(folder.getFileName().toString());
                    // Folders for API 30 and up are deleted outright: values-v31 goes, values-v21
                    // stays.
                    if (m.find() && Integer.parseInt(m.group(1)) >= 30) { deleteTree(folder); continue; }
                    try (Stream<Path> s = Files.list(folder)) {
                        // Only XML files directly inside each folder are collected.
                        s.filter(f -> f.toString().endsWith(".xml")).forEach(xmls::add);
                    }
                }
            }
        }
        // Maps each macro name to its trimmed body, gathered from the values folders of all
        // libraries; a name defined twice keeps the last one read.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
        for (Path f : xmls) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Set<String> ids = new TreeSet<>();
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_]+)");
        Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : xmls) {
            // o keeps the original text so unchanged files are not rewritten.
            String s = Files.readString(f), o = s;
            // Macro definitions are removed before references are expanded.
            s = macro.matcher(s).replaceAll("");
            // Up to five passes resolve macros that refer to macros; an unknown name is left as
            // written, and the loop ends after five passes even if some references remain.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                // quoteReplacement keeps $ and \ in a macro body literal.
                s = macroRef.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // For example <dimen name="w">50%</dimen> becomes a fraction item with the same name
            // and value.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // This line and the next drop format from android: attr declarations, whichever
            // attribute comes first.
            s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            s = s.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
            // The lStar declaration is renamed to android_lStar with a float format, and the next
            // two lines strip android:lStar attributes and style items.
            s = s.replace("<attr name=\"android:lStar\"", "<attr name=\"android_lStar\" format=\"float\"");
            s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            s = s.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
            // Ids come from the rewritten text, in both @id/ and @+id/ forms, from every collected
            // XML, layouts included.
            Matcher m = idRef.matcher(s);
            while (m.find()) ids.add(m.group(1));
            if (!s.equals(o)) Files.writeString(f, s);
        }
        // ids.xml is written even when no id was found; the TreeSet keeps it sorted and free of
        // duplicates.
        Path values = idsRes.resolve("values");
        Files.createDirectories(values);
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) b.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(values.resolve("ids.xml"), b.append("</resources>\n").toString());
    }

    /** One R per library package, its own symbols with the ids of the app's table. */
    static void writeLibraryRClasses(Path appRTxt, Map<String, Path> libRTxt, Path gen) throws IOException {
        // R.txt lines read like "int string app_name 0x7f0e001b": Java type, resource type, name,
        // value; the split stops at four because an int[] value holds spaces. That line is keyed
        // "string app_name".
        Map<String, String> app = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            String[] t = line.split(" ", 4);
            if (t.length == 4) app.put(t[1] + " " + t[2], line);
        }
        // Expects aapt to have written the app's R under com/renrira/ssms.
        String appR = Files.readString(gen.resolve("com/renrira/ssms/R.java"));
        for (String pkg : FULL_R_PACKAGES) {
            // Only the first package line is replaced.
            writeFile(gen, pkg, appR.replaceFirst("package com\\.renrira\\.ssms;", "package " + pkg + ";"));
        }
        for (Map.Entry<String, Path> e : libRTxt.entrySet()) {
            String pkg = e.getKey();
            // The app's package and the full-R packages already have their R.
            if (pkg.equals("com.renrira.ssms") || FULL_R_PACKAGES.contains(pkg)) continue;
            // A TreeMap orders the inner classes by resource type.
            Map<String, StringBuilder> byType = new TreeMap<>();
            for (String line : Files.readAllLines(e.getValue())) {
                String[] t = line.split(" ", 4);
                if (t.length < 4) continue;
                // own is the app's line when the app knows the symbol, else the library's.
                String own = app.getOrDefault(t[1] + " " + t[2], line);
                String[] v = own.split(" ", 4);
                String value = v[3];
                // A symbol the app knows takes the app's value; an int[] or styleable absent from
                // the app keeps the library's own value; any other unknown symbol, such as a
                // library id missing from the app table, becomes 0.
                if (app.containsKey(t[1] + " " + t[2]) || t[0].equals("int[]") || t[1].equals("styleable")) {
                    // value from the app's table (or the library's own index/array)
                } else {
                    value = "0";
                }
                byType.computeIfAbsent(t[1], k -> new StringBuilder())
                        .append("    public static ").append(t[0].equals("int[]") ? "int[] " : "int ")
                        .append(t[2]).append(" = ").append(value.replace("{", "{").trim()).append(";\n");
            }
            // Fields are public static but not final.
            StringBuilder r = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
                r.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            writeFile(gen, pkg, r.append("}\n").toString());
        }
    }

    static void writeFile(Path gen, String pkg, String source) throws IOException {
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, source, StandardCharsets.UTF_8);
    }

    /**
     * Reverse path order deletes children before their parents; a failed delete is ignored.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
