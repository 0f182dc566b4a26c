package pil.lage.rskinsm987;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Builds zip archives from a folder tree and appends lines to text files.
 */
public class ZipArhivatorH {

    /**
     * Prefix cut from absolute paths to form entry names; static, so calls running at the same
     * time would clash.
     */
    private static String pathMainParent="";

    /**
     * Zips the whole tree under parent into dir/fileName. When t is true, entries keep the name of
     * parent's own folder. Returns false on an IO error.
     */
    public static boolean createMcpackSample(String parent,String dir, String fileName,Boolean t)
    {
        File zipDir=new File(dir);
        zipDir.mkdirs();

        ZipOutputStream zos=null;

        try {
            String carr="";
            if (!dir.endsWith("/")){
                carr="/";
            }
            File ftp=new File(dir+carr+fileName);
            if (!ftp.exists()){
                ftp.createNewFile();
            }
            FileOutputStream fos=new FileOutputStream(ftp);
            zos=new ZipOutputStream(new BufferedOutputStream(fos));
            if (t) {
                // E.g. parent "/a/b" gives prefix "/a/", so a file becomes "b/x.json".
                pathMainParent = new File(parent).getParent() + "/";
            }else {
                pathMainParent = parent;
            }
            createMcpackSample(zos,parent);
        }
        catch (IOException ioe){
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
     * Appends s plus the system line separator to f + z; z is joined without a separator. Errors
     * are ignored.
     */
    public static void copyFlToZip(String f, String s, String z){
        try{
            File pth = new File(f);
            pth.mkdirs();
            File jph = new File(f + z);
            if (! jph.exists()){
                jph.createNewFile();
            }
            FileOutputStream fop = new FileOutputStream(jph, true);
            try {
                String text = s;

                byte[] qwe = text.getBytes();

                fop.write(qwe);

                fop.write(System.getProperty("line.separator").getBytes());
            } finally {
                fop.close();
            }
        }
        catch (Exception exx){

        }
    }
    private static void createMcpackSample(ZipOutputStream zos, String nPath) throws IOException
    {
        File zipFolders=new File(nPath);
        FileInputStream fis;
        // listFiles returns null for a missing path or one that is not a directory, which would
        // throw here.
        for (File el:zipFolders.listFiles()){
            if (!el.isDirectory()){
                byte[] buffer=new byte[8192];
                fis =new FileInputStream(el.getPath());
                BufferedInputStream bis=new BufferedInputStream(fis,8192);
                try {
                    // replace removes every occurrence, not only the leading one.
                    String pathForEntry=el.getAbsolutePath().replace(pathMainParent,"");
                    zos.putNextEntry(new ZipEntry(pathForEntry));
                    int read;
                    while ((read=bis.read(buffer,0,8192))!=-1){
                        zos.write(buffer,0,read);
                    }
                } finally {
                    bis.close();
                }
            }else{
                createMcpackSample(zos,el.getPath());
            }
        }
    }

}
