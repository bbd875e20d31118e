// The published kotlin-android-extensions jar refers to IntelliJ classes under the shaded package
// org.jetbrains.kotlin.com.intellij (kotlin-compiler-embeddable); kotlin-maven-plugin runs the
// unshaded compiler. This rewrites those references to com.intellij.
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.commons.ClassRemapper
import org.objectweb.asm.commons.Remapper
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def dir = new File(project.build.directory, 'kotlin-plugins')
def src = new File(dir, "kotlin-android-extensions-${project.properties['kotlin.version']}.jar")
def dst = new File(dir, 'kotlin-android-extensions-unshaded.jar')
if (dst.exists() && dst.lastModified() >= src.lastModified()) return
def shaded = 'org/jetbrains/kotlin/com/intellij/'
def remapper = new Remapper() {
    @Override
    String map(String name) { name.startsWith(shaded) ? name.substring('org/jetbrains/kotlin/'.length()) : name }
}
def zip = new ZipFile(src)
dst.withOutputStream { os ->
    def zos = new ZipOutputStream(os)
    zip.entries().each { e ->
        def bytes = zip.getInputStream(e).bytes
        if (e.name.endsWith('.class')) {
            def cw = new ClassWriter(0)
            new ClassReader(bytes).accept(new ClassRemapper(cw, remapper), 0)
            bytes = cw.toByteArray()
        }
        zos.putNextEntry(new ZipEntry(e.name))
        zos.write(bytes)
        zos.closeEntry()
    }
    zos.close()
}
zip.close()
