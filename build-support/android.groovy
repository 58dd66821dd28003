// Android build steps that Maven has no plugin for, run by gmavenplus in the initialize phase:
// 1. resolves the declared dependencies as Gradle would (the highest version of each library wins;
//    jar and aar references to one library are one artifact) and puts every AAR's classes.jar and
//    libs/*.jar on the project's class paths in place of what Maven resolved;
// 2. packages the app's and the AARs' resources with Debian's aapt into target/resources.ap_;
// 3. writes one R class per AAR package with the ids aapt gave (the app's own R is committed);
// 4. tells Robolectric where the manifest and the resources are, and which JVM can run SDK 35.
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.ArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.resolution.ArtifactRequest

import java.util.zip.ZipFile

def system = session.container.lookup(RepositorySystem)
def jarHandler = session.container.lookup(ArtifactHandler, 'jar')
def repos = project.remoteProjectRepositories
// Without the graph transformer Maven keeps every version it meets, so the exact ranges of
// Gradle-made POMs (such as [2.8.5]) cannot fail as a version conflict.
def repoSession = new DefaultRepositorySystemSession(session.repositorySession)
repoSession.dependencyGraphTransformer = null

def target = new File(project.build.directory)
def basedir = project.basedir
def scopeRank = [compile: 0, provided: 1, runtime: 0, test: 2]

def aetherDependency = { d ->
    def extension = d.type == 'aar' ? 'aar' : 'jar'
    new Dependency(new DefaultArtifact(d.groupId, d.artifactId, d.classifier ?: '', extension, d.version), d.scope ?: 'compile')
}

// Pass 1: the raw graph of each declared dependency (its exclusions only keep Maven's own
// resolution at the roots); the highest version and the narrowest scope of each library.
def managed = (project.dependencyManagement?.dependencies ?: []).collect { aetherDependency(it) }
def versions = [:], scopes = [:], extensions = [:]
def visited = [:]
def walk
walk = { node, String scope ->
    def a = node.artifact
    def key = "${a.groupId}:${a.artifactId}".toString()
    def seen = "$key:${a.version}".toString()
    if (visited.containsKey(seen) && visited[seen] <= scopeRank[scope]) return
    visited[seen] = scopeRank[scope]
    if (!versions[key] || new ComparableVersion(a.version) > new ComparableVersion(versions[key])) versions[key] = a.version
    if (!scopes[key] || scopeRank[scope] < scopeRank[scopes[key]]) scopes[key] = scope
    extensions.get(key, [] as LinkedHashSet) << a.extension
    node.children.each { walk(it, scope) }
}
project.dependencies.each { d ->
    def request = new CollectRequest(aetherDependency(d), managed, repos)
    def scope = d.scope ?: 'compile'
    walk(system.collectDependencies(repoSession, request).root, scope == 'runtime' ? 'compile' : scope)
}

// Pass 2: one file per library, trying the referenced type and then the other; POM-only
// libraries (Kotlin multiplatform roots, BOMs) have neither and are skipped.
def resolveFile = { String key ->
    def (g, a) = key.split(':')
    def tried = extensions[key] + ['aar', 'jar']
    for (ext in tried.unique()) {
        try {
            return system.resolveArtifact(repoSession, new ArtifactRequest(new DefaultArtifact(g, a, '', ext, versions[key]), repos, null)).artifact.file
        } catch (Exception ignored) {
        }
    }
    return null
}

// aapt (Android 10) can't read a few newer constructs: <id name=".."/> in values and the API 31
// attribute android:lStar (its id goes back into the R class below).
def patchResources = { File res ->
    res.eachFileRecurse { f ->
        if (!f.name.endsWith('.xml')) return
        def text = f.getText('UTF-8')
        def patched = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
                .replaceAll(/<attr name="android:lStar"\s*\/>/, '')
                .replaceAll(/\s+android:lStar="[^"]*"/, '')
        if (patched != text) f.write(patched, 'UTF-8')
    }
}

def aarsDir = new File(target, 'aars')
def artifacts = new LinkedHashSet()
def aars = []
versions.keySet().sort().each { key ->
    def file = resolveFile(key)
    if (file == null) return
    def (g, a) = key.split(':')
    def v = versions[key]
    def jars = [file]
    if (file.name.endsWith('.aar')) {
        def dir = new File(aarsDir, "$g-$a-$v")
        if (!new File(dir, '.unpacked').exists()) {
            dir.deleteDir()
            new ZipFile(file).withCloseable { zip ->
                zip.entries().each { e ->
                    def out = new File(dir, e.name)
                    if (e.isDirectory()) { out.mkdirs(); return }
                    out.parentFile.mkdirs()
                    out.withOutputStream { it << zip.getInputStream(e) }
                }
            }
            if (new File(dir, 'res').exists()) patchResources(new File(dir, 'res'))
            new File(dir, '.unpacked').text = ''
        }
        aars << dir
        jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort() ?: [])
        jars = jars.findAll { it.exists() }
    }
    jars.eachWithIndex { jar, i ->
        def artifact = new MavenArtifact(g, a, v, scopes[key], 'jar', i == 0 ? null : jar.name - '.jar', jarHandler)
        artifact.file = jar
        artifacts << artifact
    }
}
project.resolvedArtifacts = artifacts
log.info("android: ${artifacts.size()} jars on the class paths, ${aars.size()} AARs")

// Resources: the app's own first, so that its names win over the libraries'.
def aaptDir = new File(target, 'aapt')
aaptDir.mkdirs()
def manifest = new File(basedir, 'src/main/AndroidManifest.xml')
def apk = new File(target, 'resources.ap_')
def command = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path,
               '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', apk.path,
               '-J', aaptDir.path, '--output-text-symbols', aaptDir.path, '-S', new File(basedir, 'src/main/res').path]
aars.each { dir -> if (new File(dir, 'res').list()) command += ['-S', new File(dir, 'res').path] }
def process = command.execute()
def aaptOut = new StringBuffer()
process.consumeProcessOutput(aaptOut, aaptOut)
if (process.waitFor() != 0) throw new IllegalStateException("aapt failed:\n$aaptOut")

// The final ids, keyed by "type name".
def ids = [:]
new File(aaptDir, 'R.txt').eachLine { line ->
    def m = line =~ /^(\S+) (\S+) (\S+) (.*)$/
    if (m) ids["${m[0][2]} ${m[0][3]}".toString()] = [m[0][1], m[0][4]]
}
// core reads R.styleable.ColorStateListItem_android_lStar on SDK 31+: put 0x01010647 back in order.
def lStar = 0x01010647
def colorStateList = ids['styleable ColorStateListItem']
if (colorStateList) {
    def values = colorStateList[1].replaceAll(/[{}\s]/, '').split(',').findAll().collect { Long.decode(it) }
    int at = values.findIndexOf { it > lStar }
    if (at < 0) at = values.size()
    values.add(at, (long) lStar)
    ids['styleable ColorStateListItem'] = ['int[]', '{ ' + values.collect { String.format('0x%08x', it) }.join(', ') + ' }']
    ids.findAll { k, v -> k.startsWith('styleable ColorStateListItem_') && v[0] == 'int' && (v[1] as int) >= at }
            .each { k, v -> ids[k] = ['int', String.valueOf((v[1] as int) + 1)] }
    ids['styleable ColorStateListItem_android_lStar'] = ['int', String.valueOf(at)]
}

// One R class per AAR package, holding that AAR's symbols; a symbol aapt didn't make is left out.
def symbols = [:]
aars.each { dir ->
    def rTxt = new File(dir, 'R.txt')
    def aarManifest = new File(dir, 'AndroidManifest.xml')
    if (!rTxt.exists() || !aarManifest.exists()) return
    def pkg = (aarManifest.text =~ /package="([^"]+)"/)[0][1]
    def set = symbols.get(pkg, [] as TreeSet)
    rTxt.eachLine { line ->
        def parts = line.split(' ')
        if (parts.length >= 3) set << "${parts[1]} ${parts[2]}".toString()
    }
    if (pkg == 'androidx.core' && set.contains('styleable ColorStateListItem')) set << 'styleable ColorStateListItem_android_lStar'
}
def rRoot = new File(target, 'generated-sources/r')
rRoot.deleteDir()
symbols.each { pkg, set ->
    if (pkg == 'wifi.password.scanner') return
    def byType = set.findAll { ids.containsKey(it) }.groupBy { it.split(' ')[0] }
    def source = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    byType.each { type, names ->
        source << "  public static final class $type {\n"
        names.each { n ->
            def (kind, value) = ids[n]
            source << "    public static $kind ${n.split(' ')[1]} = ${value.replace('{', '{ ').replace('}', ' }')};\n"
        }
        source << "  }\n"
    }
    source << "}\n"
    def file = new File(rRoot, pkg.replace('.', '/') + '/R.java')
    file.parentFile.mkdirs()
    file.text = source.toString()
}

// Robolectric reads this from the test class path.
def testConfig = new File(target, 'test-classes/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${manifest.path}\nandroid_resource_apk=${apk.path}\nandroid_custom_package=wifi.password.scanner\n"

// Robolectric runs SDK 35 only on Java 21 or newer: use such a JDK for the tests if this one is older.
def javaHome = System.getProperty('java.home')
if ((System.getProperty('java.specification.version') as int) < 21) {
    def newer = new File('/usr/lib/jvm').listFiles()?.find { dir ->
        def release = new File(dir, 'release')
        def m = release.exists() ? (release.text =~ /JAVA_VERSION="(\d+)/) : null
        m && (m[0][1] as int) >= 21 && new File(dir, 'bin/java').exists()
    }
    if (newer) javaHome = newer.path
}
project.properties['test.jvm'] = new File(javaHome, 'bin/java').path
