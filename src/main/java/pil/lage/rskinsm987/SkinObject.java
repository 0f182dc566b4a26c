/*
 * One skin entry: a skin file path, the asset name of its preview image, and whether it is a
 * favourite.
 */
package pil.lage.rskinsm987;

public class SkinObject {

    String skinFile;
    String skinImage;
    boolean isGold;

    public SkinObject(String path, String image, boolean gold) {
        skinFile = path;
        skinImage = image;
        isGold = gold;
    }

    public boolean isGold(){
          return  isGold;
    }
}
