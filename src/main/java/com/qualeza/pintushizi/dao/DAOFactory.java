/*
 * Keeps one lazily created factory and turns a group code into a freshly built DAO on every
 * CreateDAO call.
 */
package com.qualeza.pintushizi.dao;

public class DAOFactory {
	
	private static DAOFactory _factory = null;
	private DAOFactory(){
	}
	
	public static DAOFactory GetInstance(){
		if(_factory==null){
			_factory = new DAOFactory();
		}
		return _factory;
	}
	
	public PintuDAO CreateDAO(int type){
		PintuDAO dao = null;
		switch(type){
		case 100:
			dao = new AnimalDAO();
			break;
		case 200:
			dao = new FruitDAO();
			break;
		case 300:
			dao = new VehicleDAO();
			break;
		case 400:
			dao = new GoodsDAO();
			break;
		case 500:
			dao = new OfficeDAO();
			break;
			// Any other code returns null, including 600, the id of the first menu entry in
			// DataItemDAO, so callers must check the result.
			default:
				break;
		}
		return dao;
	}
}
