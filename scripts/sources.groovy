// Copies the first commit's sources that are built into target/build-src: every file under
// src/main/java except those named in not-built.txt (one path a line, relative to src/main/java).
// Unchanged files are not copied again, so kotlinc and javac see stable time stamps.
def base = project.basedir
def src = new File(base, 'src/main/java')
def out = new File(project.properties['build.src'])
def skip = new File(base, 'not-built.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def wanted = [] as Set
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (skip.contains(rel) || !(rel.endsWith('.java') || rel.endsWith('.kt'))) return
    wanted << rel
    def t = new File(out, rel)
    if (!t.exists() || t.lastModified() != f.lastModified() || t.length() != f.length()) {
        t.parentFile.mkdirs()
        t.bytes = f.bytes
        t.setLastModified(f.lastModified())
    }
}
if (out.exists()) out.eachFileRecurse(groovy.io.FileType.FILES) { t ->
    def rel = out.toPath().relativize(t.toPath()).toString().replace('\\', '/')
    if (!wanted.contains(rel)) t.delete()
}
log.info("build-src: ${wanted.size()} files built, ${skip.size()} listed as not built")
