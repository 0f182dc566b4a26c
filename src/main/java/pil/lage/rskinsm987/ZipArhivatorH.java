/*
 * Writes a folder tree into a zip archive and appends lines to text files. The public zipFolder
 * opens the output file and sets pathMainParent, then calls the recursive zipFolder. The recursive
 * method walks the tree and relies on that prefix already being set for the current archive.
 */
package pil.lage.rskinsm987;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipArhivatorH {

    /**
     * Prefix removed from each file's absolute path to form its entry name. The public zipFolder
     * sets it before each walk.
     */
    private static String pathMainParent="";

    /**
     * Zips the whole tree under parent into dir/fileName. When keepParentName is true, entries keep
     * the name of parent's own folder. Returns false on an IO error.
     */
    public static boolean zipFolder(String parent,String dir, String fileName,Boolean keepParentName)
    {
        File zipDir=new File(dir);
        zipDir.mkdirs();

        ZipOutputStream zos=null;

        try {
            String separator="";
            if (!dir.endsWith("/")){
                separator="/";
            }
            File zipFile=new File(dir+separator+fileName);
            if (!zipFile.exists()){
                zipFile.createNewFile();
            }
            FileOutputStream fos=new FileOutputStream(zipFile);
            zos=new ZipOutputStream(new BufferedOutputStream(fos));
            if (keepParentName) {
                // For example, parent /sdcard/skins/pack gives the prefix /sdcard/skins/, so the
                // file /sdcard/skins/pack/a.png becomes the entry pack/a.png. Otherwise the prefix
                // is parent itself, and the same file becomes /a.png.
                pathMainParent = new File(parent).getParent() + "/";
            }else {
                pathMainParent = parent;
            }
            zipFolder(zos,parent);
        }
        catch (IOException ioe){
            // An IO error can leave a partial archive on disk; the stream is still closed in the
            // finally block.
            return false;
        }
        finally {
            try {
                if (zos != null) {
                    zos.close();
                }
            }catch (IOException ioe){
                return false;
            }
        }

        return true;
    }

    /**
     * Appends text plus the system line separator to folder + fileName; fileName is joined without
     * a separator. Errors are ignored.
     */
    public static void appendTextToFile(String folder, String text, String fileName){
        try{
            new File(folder).mkdirs();
            File file = new File(folder + fileName);
            if (! file.exists()){
                file.createNewFile();
            }
            FileOutputStream fop = new FileOutputStream(file, true);
            try {
                fop.write(text.getBytes());

                fop.write(System.getProperty("line.separator").getBytes());
            } finally {
                fop.close();
            }
        }
        catch (Exception e){

        }
    }
    private static void zipFolder(ZipOutputStream zos, String folderPath) throws IOException
    {
        File folder=new File(folderPath);
        FileInputStream fis;
        // Directories get no entries of their own and only files are written, so empty folders are
        // missing from the archive.
        for (File el:folder.listFiles()){
            if (!el.isDirectory()){
                byte[] buffer=new byte[8192];
                fis =new FileInputStream(el.getPath());
                BufferedInputStream bis=new BufferedInputStream(fis,8192);
                try {
                    String pathForEntry=el.getAbsolutePath().replace(pathMainParent,"");
                    zos.putNextEntry(new ZipEntry(pathForEntry));
                    int read;
                    // Copies the file in 8192-byte chunks until read returns -1 at the end of the
                    // file.
                    while ((read=bis.read(buffer,0,8192))!=-1){
                        zos.write(buffer,0,read);
                    }
                } finally {
                    bis.close();
                }
            }else{
                zipFolder(zos,el.getPath());
            }
        }
    }

}
