// Maven puts no AAR on a class path. Unpack every resolved AAR to target/aars/<group>_<artifact>/
// and let its classes.jar stand for it; list the AARs with resources for aapt (aars.tsv).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def out = new File(project.build.directory, 'aars')
out.mkdirs()
def tsv = new StringBuilder()
project.artifacts.findAll { it.type == 'aar' && it.file.name.endsWith('.aar') }.each { a ->
    def dir = new File(out, "${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.unpacked')
    def id = "${a.file.path} ${a.file.length()} ${a.file.lastModified()}"
    if (!stamp.exists() || stamp.text != id) {
        dir.deleteDir()
        def zip = new ZipFile(a.file)
        zip.entries().each { e ->
            def t = new File(dir, e.name)
            if (e.directory) { t.mkdirs(); return }
            t.parentFile.mkdirs()
            t.bytes = zip.getInputStream(e).bytes
        }
        zip.close()
        if (new File(dir, 'libs').exists()) throw new IllegalStateException("${a} carries libs/*.jar")
        stamp.text = id
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        // An AAR without code still needs a class-path entry.
        new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
    }
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/)[0][1]
    tsv << "${a.scope}\t${pkg}\t${dir}\n"
    def handler = new DefaultArtifactHandler('jar')
    handler.addedToClasspath = true
    a.artifactHandler = handler
    a.file = classes
}
new File(out, 'aars.tsv').text = tsv.toString()
